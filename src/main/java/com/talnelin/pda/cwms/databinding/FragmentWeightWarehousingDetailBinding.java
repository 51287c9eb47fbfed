/*
 * Holds direct references to the views of the fragment_weight_warehousing_detail layout: three
 * text views, a list, a layout group and a submit button. Callers either inflate the layout
 * through an inflate overload or attach to an existing view through bind. Each shorter overload
 * supplies DataBindingUtil's default component to the longer one, which passes the layout resource
 * to ViewDataBinding. A subclass sets the fields once, through the protected constructor.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

/**
 * Abstract, so callers use this type while a subclass resolves the views.
 */
public abstract class FragmentWeightWarehousingDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final LinearLayout llMergeOperate;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPurchaseOrder;

  @NonNull
  public final TextView tvWeight;

  /**
   * Takes views that are already resolved; _localFieldCount is passed on as the number of observed
   * fields.
   */
  protected FragmentWeightWarehousingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSubmit, LinearLayout llMergeOperate,
      SwipeRecyclerView recyclerView, TextView tvNum, TextView tvPurchaseOrder, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.llMergeOperate = llMergeOperate;
    this.recyclerView = recyclerView;
    this.tvNum = tvNum;
    this.tvPurchaseOrder = tvPurchaseOrder;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static FragmentWeightWarehousingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightWarehousingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the result is added to root; when it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentWeightWarehousingDetailBinding>inflateInternal(inflater, R.layout.fragment_weight_warehousing_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightWarehousingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightWarehousingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the root view.
    return ViewDataBinding.<FragmentWeightWarehousingDetailBinding>inflateInternal(inflater, R.layout.fragment_weight_warehousing_detail, null, false, component);
  }

  public static FragmentWeightWarehousingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightWarehousingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_weight_warehousing_detail, the layout id bind
    // uses to choose the binding class.
    return (FragmentWeightWarehousingDetailBinding)bind(component, view, R.layout.fragment_weight_warehousing_detail);
  }
}
