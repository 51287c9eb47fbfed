/*
 * Abstract binding type for the real-time inventory layout, exposing its fourteen views that have
 * ids as public final fields: three EditTexts, three ImageViews, four CheckBoxes, three TextViews
 * and a SwipeRecyclerView. The generated subclass supplies them through the protected constructor.
 * The static inflate and bind methods resolve R.layout.fragment_real_time_inventory through
 * ViewDataBinding, using DataBindingUtil's default component where none is given.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_real_time_inventory: the views with ids.
 */
public abstract class FragmentRealTimeInventoryBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCodeString;

  @NonNull
  public final EditText editGoodsCode;

  @NonNull
  public final ImageView itDelete;

  @NonNull
  public final ImageView ivCustomerList;

  @NonNull
  public final ImageView loDelete;

  @NonNull
  public final CheckBox rbCc;

  @NonNull
  public final CheckBox rbPicking;

  @NonNull
  public final CheckBox rbStorage;

  @NonNull
  public final CheckBox rbZp;

  /**
   * SwipeRecyclerView comes from the com.yanzhenjie.recyclerview library, not the platform.
   */
  @NonNull
  public final SwipeRecyclerView recycleview;

  @NonNull
  public final TextView tvInventoryLiveSum;

  @NonNull
  public final TextView tvInventoryLiveTotal;

  /**
   * The subclass casts slot 1, tv_owner, to EditText for this field.
   */
  @NonNull
  public final EditText tvOwner;

  @NonNull
  public final TextView tvTypeNum;

  /**
   * Parameters come in alphabetical field order, which differs from layout slot order; for
   * example, rbZp is slot 7 but follows the other three CheckBoxes.
   */
  protected FragmentRealTimeInventoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editCodeString, EditText editGoodsCode, ImageView itDelete,
      ImageView ivCustomerList, ImageView loDelete, CheckBox rbCc, CheckBox rbPicking,
      CheckBox rbStorage, CheckBox rbZp, SwipeRecyclerView recycleview, TextView tvInventoryLiveSum,
      TextView tvInventoryLiveTotal, EditText tvOwner, TextView tvTypeNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCodeString = editCodeString;
    this.editGoodsCode = editGoodsCode;
    this.itDelete = itDelete;
    this.ivCustomerList = ivCustomerList;
    this.loDelete = loDelete;
    this.rbCc = rbCc;
    this.rbPicking = rbPicking;
    this.rbStorage = rbStorage;
    this.rbZp = rbZp;
    this.recycleview = recycleview;
    this.tvInventoryLiveSum = tvInventoryLiveSum;
    this.tvInventoryLiveTotal = tvInventoryLiveTotal;
    this.tvOwner = tvOwner;
    this.tvTypeNum = tvTypeNum;
  }

  @NonNull
  public static FragmentRealTimeInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealTimeInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the deprecated path; component is handed to inflateInternal and may be null.
    return ViewDataBinding.<FragmentRealTimeInventoryBinding>inflateInternal(inflater, R.layout.fragment_real_time_inventory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRealTimeInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealTimeInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRealTimeInventoryBinding>inflateInternal(inflater, R.layout.fragment_real_time_inventory, null, false, component);
  }

  public static FragmentRealTimeInventoryBinding bind(@NonNull View view) {
    // Used for a view already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRealTimeInventoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRealTimeInventoryBinding)bind(component, view, R.layout.fragment_real_time_inventory);
  }
}
