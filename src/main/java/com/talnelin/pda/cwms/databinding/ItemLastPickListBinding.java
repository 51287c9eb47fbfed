/*
 * Declares the data-binding holder for the item_last_pick_list layout: one final reference per
 * named view, a checkbox, two linear layouts and eleven text views, each set once by the
 * constructor. The static inflate and bind factories never build the object themselves. They pass
 * the layout id to the ViewDataBinding helpers, which construct the concrete subclass. The
 * overloads without a component forward DataBindingUtil's default component to their deprecated
 * Object-typed twins.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public abstract class ItemLastPickListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEntityType;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvLocationAreaCode;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvPickContainerCode;

  @NonNull
  public final TextView tvPickId;

  @NonNull
  public final TextView tvPolicyType;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only subclasses call this, handing in views already located in the inflated hierarchy;
   * _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ItemLastPickListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, LinearLayout itemRootView, LinearLayout llCancel, TextView tvCancel,
      TextView tvCustomerName, TextView tvEntityType, TextView tvExpress, TextView tvGoodsCount,
      TextView tvLocationAreaCode, TextView tvOrderCount, TextView tvPickContainerCode,
      TextView tvPickId, TextView tvPolicyType, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.itemRootView = itemRootView;
    this.llCancel = llCancel;
    this.tvCancel = tvCancel;
    this.tvCustomerName = tvCustomerName;
    this.tvEntityType = tvEntityType;
    this.tvExpress = tvExpress;
    this.tvGoodsCount = tvGoodsCount;
    this.tvLocationAreaCode = tvLocationAreaCode;
    this.tvOrderCount = tvOrderCount;
    this.tvPickContainerCode = tvPickContainerCode;
    this.tvPickId = tvPickId;
    this.tvPolicyType = tvPolicyType;
    this.tvStatus = tvStatus;
  }

  /**
   * Inflates against a parent ViewGroup; root may be null, and attachToRoot decides whether the
   * new hierarchy is added to it.
   */
  @NonNull
  public static ItemLastPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLastPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the library returns the binding registered for
    // that layout, typed here through the explicit type argument.
    return ViewDataBinding.<ItemLastPickListBinding>inflateInternal(inflater, R.layout.item_last_pick_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLastPickListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and gets no container layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLastPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here gives the same result as the one-argument overload, but with the
    // caller's component.
    return ViewDataBinding.<ItemLastPickListBinding>inflateInternal(inflater, R.layout.item_last_pick_list, null, false, component);
  }

  /**
   * The view must be the root of an item_last_pick_list hierarchy; the default component is used.
   */
  public static ItemLastPickListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLastPickListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, so the result is
    // cast down to this type.
    return (ItemLastPickListBinding)bind(component, view, R.layout.item_last_pick_list);
  }
}
