/*
 * Holds typed references to the views of the item_last_receive_list layout and supplies static
 * factories that inflate or bind that layout through the data binding library. Each factory either
 * fills in DataBindingUtil's default component or takes one explicitly. All of them end in
 * ViewDataBinding.inflateInternal or bind with the same layout id, so the object returned is
 * whatever binding the library maps to that id. The view fields are final and set once by the
 * protected constructor, which a subclass calls with views it has already located.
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

public abstract class ItemLastReceiveListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvContainer;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEntityType;

  @NonNull
  public final TextView tvExpectedCount;

  @NonNull
  public final TextView tvPolicyType;

  @NonNull
  public final TextView tvReceiptId;

  @NonNull
  public final TextView tvReceivedCount;

  @NonNull
  public final TextView tvRemark;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields by
   * it; the views are stored as given, with no null checks.
   */
  protected ItemLastReceiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRootView, LinearLayout llContainer, TextView tvContainer,
      TextView tvCustomerName, TextView tvEntityType, TextView tvExpectedCount,
      TextView tvPolicyType, TextView tvReceiptId, TextView tvReceivedCount, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRootView = itemRootView;
    this.llContainer = llContainer;
    this.tvContainer = tvContainer;
    this.tvCustomerName = tvCustomerName;
    this.tvEntityType = tvEntityType;
    this.tvExpectedCount = tvExpectedCount;
    this.tvPolicyType = tvPolicyType;
    this.tvReceiptId = tvReceiptId;
    this.tvReceivedCount = tvReceivedCount;
    this.tvRemark = tvRemark;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the view
   * itself.
   */
  @NonNull
  public static ItemLastReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLastReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLastReceiveListBinding>inflateInternal(inflater, R.layout.item_last_receive_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is unattached and gets no container layout
   * parameters.
   */
  @NonNull
  public static ItemLastReceiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLastReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLastReceiveListBinding>inflateInternal(inflater, R.layout.item_last_receive_list, null, false, component);
  }

  public static ItemLastReceiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLastReceiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for item_last_receive_list,
    // so view should be that layout's root.
    return (ItemLastReceiveListBinding)bind(component, view, R.layout.item_last_receive_list);
  }
}
