/*
 * Exposes the five id-bearing views of the fragment_weight_pick_detail layout as public final
 * fields and offers static inflate and bind entry points that return this type. Each plain
 * overload forwards DataBindingUtil's default component to a deprecated overload. That overload
 * calls inflateInternal or bind with the layout's id and returns or casts the result.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_weight_pick_detail: the views with ids.
 */
public abstract class FragmentWeightPickDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPurchaseOrder;

  @NonNull
  public final TextView tvWeight;

  /**
   * The views arrive in alphabetical order of field name (btSubmit, recyclerView, tvNum,
   * tvPurchaseOrder, tvWeight); three are TextViews, so a mix-up among them still compiles.
   */
  protected FragmentWeightPickDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSubmit, SwipeRecyclerView recyclerView, TextView tvNum,
      TextView tvPurchaseOrder, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.recyclerView = recyclerView;
    this.tvNum = tvNum;
    this.tvPurchaseOrder = tvPurchaseOrder;
    this.tvWeight = tvWeight;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static FragmentWeightPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightPickDetailBinding>inflateInternal(inflater, R.layout.fragment_weight_pick_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false gives a view with no parent and no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentWeightPickDetailBinding>inflateInternal(inflater, R.layout.fragment_weight_pick_detail, null, false, component);
  }

  /**
   * Reuses a view tree already inflated from this layout instead of inflating it again.
   */
  public static FragmentWeightPickDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightPickDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeightPickDetailBinding)bind(component, view, R.layout.fragment_weight_pick_detail);
  }
}
