/*
 * Declares the abstract data-binding class for a stock-return row with five views: one
 * LinearLayout and four TextViews. The library's concrete subclass sets all five through the
 * protected constructor. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.item_stock_return. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemStockReturnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  /**
   * Arguments must follow this order in the subclass's super call. _localFieldCount counts the
   * observable fields that subclass watches.
   */
  protected ItemStockReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRootView, TextView tvId, TextView tvName, TextView tvNum, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRootView = itemRootView;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemStockReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, attaching happens inside inflateInternal, not here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStockReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStockReturnBinding>inflateInternal(inflater, R.layout.item_stock_return, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStockReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStockReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Standalone inflation: there is no container, so there are no layout params and no attach.
    return ViewDataBinding.<ItemStockReturnBinding>inflateInternal(inflater, R.layout.item_stock_return, null, false, component);
  }

  public static ItemStockReturnBinding bind(@NonNull View view) {
    // The view must come from R.layout.item_stock_return.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStockReturnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the protected bind returns ViewDataBinding.
    return (ItemStockReturnBinding)bind(component, view, R.layout.item_stock_return);
  }
}
