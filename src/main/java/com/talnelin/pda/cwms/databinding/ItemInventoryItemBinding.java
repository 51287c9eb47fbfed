/*
 * Exposes the views of the item_inventory_item data-binding layout as public final fields on an
 * abstract ViewDataBinding. The static inflate and bind methods obtain an instance through the
 * data binding library, which uses the layout id to choose it. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() into the deprecated ones that take it, so
 * each path ends in inflateInternal or the library's bind.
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

public abstract class ItemInventoryItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEntityType;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvInventoryType;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvPickId;

  @NonNull
  public final TextView tvPolicyType;

  /**
   * Protected, so instances exist only as subclasses; _localFieldCount is passed unchanged to
   * ViewDataBinding, which sizes its tracking of observable variables from it.
   */
  protected ItemInventoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRootView, TextView tvCustomerName, TextView tvEntityType, TextView tvExpress,
      TextView tvGoodsCount, TextView tvInventoryType, TextView tvOrderCount, TextView tvPickId,
      TextView tvPolicyType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRootView = itemRootView;
    this.tvCustomerName = tvCustomerName;
    this.tvEntityType = tvEntityType;
    this.tvExpress = tvExpress;
    this.tvGoodsCount = tvGoodsCount;
    this.tvInventoryType = tvInventoryType;
    this.tvOrderCount = tvOrderCount;
    this.tvPickId = tvPickId;
    this.tvPolicyType = tvPolicyType;
  }

  @NonNull
  public static ItemInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes in this package, attachToRoot is handed straight to the
    // library, which does the attaching, so no manual addView is needed.
    return ViewDataBinding.<ItemInventoryItemBinding>inflateInternal(inflater, R.layout.item_inventory_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInventoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned binding's root is inflated without a parent and left
    // detached.
    return ViewDataBinding.<ItemInventoryItemBinding>inflateInternal(inflater, R.layout.item_inventory_item, null, false, component);
  }

  public static ItemInventoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInventoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding for item_inventory_item, so view must
    // be the root of a tree inflated from that layout.
    return (ItemInventoryItemBinding)bind(component, view, R.layout.item_inventory_item);
  }
}
