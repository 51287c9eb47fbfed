/*
 * Declares the typed binding for the data-binding layout item_replenished_goods_list and exposes
 * six of its views as final fields. The class is abstract, so a binding only exists as a subclass
 * instance that passes the located views to the protected constructor. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout's id. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent(); the deprecated ones take
 * the component explicitly.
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

public abstract class ItemReplenishedGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNeedConut;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvReplenishedBatchNum;

  @NonNull
  public final TextView tvReplenishedOrderCount;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments are only stored, so the calling subclass decides which views they are.
   */
  protected ItemReplenishedGoodsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemRootView, TextView tvCustomerName,
      TextView tvGoodsName, TextView tvNeedConut, TextView tvOrderStatus,
      TextView tvReplenishedBatchNum, TextView tvReplenishedOrderCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRootView = itemRootView;
    this.tvCustomerName = tvCustomerName;
    this.tvGoodsName = tvGoodsName;
    this.tvNeedConut = tvNeedConut;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReplenishedBatchNum = tvReplenishedBatchNum;
    this.tvReplenishedOrderCount = tvReplenishedOrderCount;
  }

  @NonNull
  public static ItemReplenishedGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using whatever default component DataBindingUtil holds
    // at the time of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplenishedGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attaching is left to the library call, which receives root
    // and attachToRoot directly.
    return ViewDataBinding.<ItemReplenishedGoodsListBinding>inflateInternal(inflater, R.layout.item_replenished_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReplenishedGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplenishedGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root has no parent and must be added to a
    // container by the caller.
    return ViewDataBinding.<ItemReplenishedGoodsListBinding>inflateInternal(inflater, R.layout.item_replenished_goods_list, null, false, component);
  }

  @NonNull
  public static ItemReplenishedGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplenishedGoodsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding from the layout id and returns a ViewDataBinding, so the
    // result is cast to this type.
    return (ItemReplenishedGoodsListBinding)bind(component, view, R.layout.item_replenished_goods_list);
  }
}
