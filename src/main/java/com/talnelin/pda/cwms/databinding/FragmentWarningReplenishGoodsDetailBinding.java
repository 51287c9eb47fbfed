/*
 * Declares a public final field for each id-bearing view of the
 * fragment_warning_replenish_goods_detail layout, plus the static ways to get an instance. The
 * inflate overloads build the view tree from that layout through inflateInternal. The bind
 * overloads attach to a view tree that already exists. Each overload without a component argument
 * forwards DataBindingUtil's default component to its deprecated counterpart. The fields are set
 * once, by the constructor a subclass calls.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_warning_replenish_goods_detail: the views with ids.
 */
public abstract class FragmentWarningReplenishGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmitAll;

  @NonNull
  public final EditText etScanToShelveLocation;

  @NonNull
  public final SwipeRecyclerView recyclerViewLocation;

  @NonNull
  public final SwipeRecyclerView recyclerViewReplenishedOrder;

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

  @NonNull
  public final TextView tvToShelveLocationName;

  /**
   * View parameters follow the alphabetical order of the field names, and a subclass must pass its
   * views in that order; the seven TextView parameters share one type, so two swapped arguments
   * still compile and put the wrong view in a field.
   */
  protected FragmentWarningReplenishGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSubmitAll, EditText etScanToShelveLocation,
      SwipeRecyclerView recyclerViewLocation, SwipeRecyclerView recyclerViewReplenishedOrder,
      TextView tvCustomerName, TextView tvGoodsName, TextView tvNeedConut, TextView tvOrderStatus,
      TextView tvReplenishedBatchNum, TextView tvReplenishedOrderCount,
      TextView tvToShelveLocationName) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmitAll = btSubmitAll;
    this.etScanToShelveLocation = etScanToShelveLocation;
    this.recyclerViewLocation = recyclerViewLocation;
    this.recyclerViewReplenishedOrder = recyclerViewReplenishedOrder;
    this.tvCustomerName = tvCustomerName;
    this.tvGoodsName = tvGoodsName;
    this.tvNeedConut = tvNeedConut;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReplenishedBatchNum = tvReplenishedBatchNum;
    this.tvReplenishedOrderCount = tvReplenishedOrderCount;
    this.tvToShelveLocationName = tvToShelveLocationName;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself, as a fragment does when it returns its view from onCreateView.
   */
  @NonNull
  public static FragmentWarningReplenishGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWarningReplenishGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal untyped, as Object; inflating the layout and mapping
    // its views both happen inside this call.
    return ViewDataBinding.<FragmentWarningReplenishGoodsDetailBinding>inflateInternal(inflater, R.layout.fragment_warning_replenish_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWarningReplenishGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root view gets no layout parameters until
    // something adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWarningReplenishGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWarningReplenishGoodsDetailBinding>inflateInternal(inflater, R.layout.fragment_warning_replenish_goods_detail, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout; nothing is inflated again, and the cast at
   * the end assumes the view belongs to this layout.
   */
  public static FragmentWarningReplenishGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWarningReplenishGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWarningReplenishGoodsDetailBinding)bind(component, view, R.layout.fragment_warning_replenish_goods_detail);
  }
}
