/*
 * Declares final, typed references to the three id'd views of fragment_return_detail, plus static
 * factories that build a binding by inflating that layout or by attaching to an already inflated
 * view. Each factory ends in a ViewDataBinding static call with R.layout.fragment_return_detail.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones. FragmentReturnDetailBindingImpl supplies the view instances
 * through the protected constructor.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_return_detail: the views with ids.
 */
public abstract class FragmentReturnDetailBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned afterwards.
   */
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvSubmit;

  protected FragmentReturnDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editScanPickCode, SwipeRecyclerView recyclerView, TextView tvSubmit) {
    // _localFieldCount sizes the superclass's table of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static FragmentReturnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for its root, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentReturnDetailBinding>inflateInternal(inflater, R.layout.fragment_return_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReturnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the inflated view gets no parent layout parameters and is left for
    // the caller to add.
    return ViewDataBinding.<FragmentReturnDetailBinding>inflateInternal(inflater, R.layout.fragment_return_detail, null, false, component);
  }

  public static FragmentReturnDetailBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_return_detail, such as a root created elsewhere.
    // Passes the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReturnDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, so the result is cast to this type.
    return (FragmentReturnDetailBinding)bind(component, view, R.layout.fragment_return_detail);
  }
}
