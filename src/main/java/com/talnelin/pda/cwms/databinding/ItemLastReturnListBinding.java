/*
 * Holds typed references to seven views of the item_last_return_list layout and supplies static
 * factories that inflate or bind that layout through the data binding library. Every factory
 * resolves the component, defaulting to DataBindingUtil's, and delegates to ViewDataBinding with
 * R.layout.item_last_return_list. The constructor is protected and is called by
 * ItemLastReturnListBindingImpl with views picked from its mapped array.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public abstract class ItemLastReturnListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMemo;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvExpressCode;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * Arguments arrive in the order llMemo, tvCustomerName, tvExpressCode, tvMemo, tvNum, tvStatus,
   * tvType, and a subclass must keep that order because several share the TextView type and a swap
   * would still compile.
   */
  protected ItemLastReturnListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMemo, TextView tvCustomerName, TextView tvExpressCode, TextView tvMemo,
      TextView tvNum, TextView tvStatus, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMemo = llMemo;
    this.tvCustomerName = tvCustomerName;
    this.tvExpressCode = tvExpressCode;
    this.tvMemo = tvMemo;
    this.tvNum = tvNum;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemLastReturnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLastReturnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLastReturnListBinding>inflateInternal(inflater, R.layout.item_last_return_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLastReturnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLastReturnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return ViewDataBinding.<ItemLastReturnListBinding>inflateInternal(inflater, R.layout.item_last_return_list, null, false, component);
  }

  public static ItemLastReturnListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLastReturnListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_last_return_list for the library to return a binding this cast
    // accepts.
    return (ItemLastReturnListBinding)bind(component, view, R.layout.item_last_return_list);
  }
}
