/*
 * Gives typed access to the replenished-goods detail layout: two submit buttons, two swipe lists,
 * and one data variable of type ReplenishedGoodsDetailResponse. Instances come from inflate, which
 * builds the tree from fragment_replenished_goods_detail, or from bind, which wraps an existing
 * tree. In both cases the base class selects the concrete subclass, and that subclass passes the
 * found views to the protected constructor. The data variable is written through the subclass's
 * setDataBean and read back through getDataBean, and both share the protected field.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.data.model.bean.ReplenishedGoodsDetailResponse;

public abstract class FragmentReplenishedGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmitAll;

  @NonNull
  public final Button btSubmitPart;

  @NonNull
  public final SwipeRecyclerView recyclerViewLocation;

  @NonNull
  public final SwipeRecyclerView recyclerViewReplenishedOrder;

  /**
   * Holds the last value given to setDataBean and starts as null. It is the only state that
   * getDataBean reads.
   */
  @Bindable
  protected ReplenishedGoodsDetailResponse mDataBean;

  /**
   * A subclass calls this after locating the views. The base constructor runs first, then the four
   * references are kept in final fields.
   */
  protected FragmentReplenishedGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSubmitAll, Button btSubmitPart,
      SwipeRecyclerView recyclerViewLocation, SwipeRecyclerView recyclerViewReplenishedOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmitAll = btSubmitAll;
    this.btSubmitPart = btSubmitPart;
    this.recyclerViewLocation = recyclerViewLocation;
    this.recyclerViewReplenishedOrder = recyclerViewReplenishedOrder;
  }

  /**
   * Declared here so callers can set the bean without knowing the concrete class; each subclass
   * decides what assigning it does.
   */
  public abstract void setDataBean(@Nullable ReplenishedGoodsDetailResponse DataBean);

  @Nullable
  public ReplenishedGoodsDetailResponse getDataBean() {
    // Returns null until a bean is set, and null again after null is passed in.
    return mDataBean;
  }

  @NonNull
  public static FragmentReplenishedGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument form with the default component. attachToRoot decides whether
    // the inflated tree is added to root or only measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplenishedGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReplenishedGoodsDetailBinding>inflateInternal(inflater, R.layout.fragment_replenished_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReplenishedGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplenishedGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view has no container layout
    // parameters yet.
    return ViewDataBinding.<FragmentReplenishedGoodsDetailBinding>inflateInternal(inflater, R.layout.fragment_replenished_goods_detail, null, false, component);
  }

  public static FragmentReplenishedGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReplenishedGoodsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view keyed on fragment_replenished_goods_detail and narrows it
    // to this type.
    return (FragmentReplenishedGoodsDetailBinding)bind(component, view, R.layout.fragment_replenished_goods_detail);
  }
}
