package androidx.databinding;

/**
 * Written by the data binding compiler in an app build; this app binds no adapters through it.
 */
public interface DataBindingComponent {
}
