/*
 * Declares the typed data-binding class for the item_return_enter_list layout and exposes two
 * TextViews as final fields. Being abstract, it is instantiated only through a subclass that
 * passes those views to the protected constructor. Each inflate and bind overload delegates to
 * ViewDataBinding with this layout's id, using either the default component or one the caller
 * supplies.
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

public abstract class ItemReturnEnterListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvLogisticsCode;

  /**
   * The first three arguments go to ViewDataBinding unchanged; the two views are only stored.
   */
  protected ItemReturnEnterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCustomerName, TextView tvLogisticsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCustomerName = tvCustomerName;
    this.tvLogisticsCode = tvLogisticsCode;
  }

  @NonNull
  public static ItemReturnEnterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, then attaches only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReturnEnterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReturnEnterListBinding>inflateInternal(inflater, R.layout.item_return_enter_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReturnEnterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds getRoot() where it belongs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReturnEnterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReturnEnterListBinding>inflateInternal(inflater, R.layout.item_return_enter_list, null, false, component);
  }

  @NonNull
  public static ItemReturnEnterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReturnEnterListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id and returns a ViewDataBinding, which is
    // cast to this type.
    return (ItemReturnEnterListBinding)bind(component, view, R.layout.item_return_enter_list);
  }
}
