/*
 * Gives typed, final access to three id'd views of fragment_return_edit and static ways to obtain
 * the binding. Each path reaches ViewDataBinding with R.layout.fragment_return_edit:
 * inflateInternal when inflating, and bind when wrapping an existing view. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * FragmentReturnEditBindingImpl passes in the actual views.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_return_edit: the views with ids.
 */
public abstract class FragmentReturnEditBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so only TextView methods are available through it. The subclass casts slot
   * 1 to TextView to match.
   */
  @NonNull
  public final TextView editScanPickCode;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The view arguments are stored unchanged in the final fields.
   */
  protected FragmentReturnEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editScanPickCode, SwipeRecyclerView recyclerView, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static FragmentReturnEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root only gives layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_return_edit and returns the binding of the resulting root.
    return ViewDataBinding.<FragmentReturnEditBinding>inflateInternal(inflater, R.layout.fragment_return_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReturnEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return ViewDataBinding.<FragmentReturnEditBinding>inflateInternal(inflater, R.layout.fragment_return_edit, null, false, component);
  }

  public static FragmentReturnEditBinding bind(@NonNull View view) {
    // Wraps an existing root of fragment_return_edit using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReturnEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this class.
    return (FragmentReturnEditBinding)bind(component, view, R.layout.fragment_return_edit);
  }
}
