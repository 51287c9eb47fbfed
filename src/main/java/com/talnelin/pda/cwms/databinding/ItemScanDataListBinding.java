/*
 * Gives typed access to the item_scan_data_list row through the data binding framework instead of
 * manual view lookups. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_scan_data_list. The framework then creates the concrete
 * binding, whose constructor fills the five view fields. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(), so callers normally use those rather than the
 * deprecated component variants.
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

public abstract class ItemScanDataListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvOrderCode;

  /**
   * Protected, so instances come only from a subclass that has already located the views; each
   * field is final and set once here.
   */
  protected ItemScanDataListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRootView, TextView tvCount, TextView tvGoodsName, TextView tvLocationName,
      TextView tvOrderCode) {
    // Java requires the base constructor to run first; it receives the binding component, the root
    // view and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRootView = itemRootView;
    this.tvCount = tvCount;
    this.tvGoodsName = tvGoodsName;
    this.tvLocationName = tvLocationName;
    this.tvOrderCode = tvOrderCode;
  }

  @NonNull
  public static ItemScanDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout with the given parent and attach flag, then returns the binding the
    // framework builds for it.
    return ViewDataBinding.<ItemScanDataListBinding>inflateInternal(inflater, R.layout.item_scan_data_list, parent, attachToParent, component);
  }

  @NonNull
  public static ItemScanDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScanDataListBinding>inflateInternal(inflater, R.layout.item_scan_data_list, null, false, component);
  }

  public static ItemScanDataListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanDataListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScanDataListBinding)bind(component, view, R.layout.item_scan_data_list);
  }
}
