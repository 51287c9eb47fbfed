/*
 * Gives typed access to the two views of the fragment_replenished_goods_list layout: a goods-code
 * scan input and a swipe list. Instances come from inflate, which builds the tree from that
 * layout, or from bind, which wraps an existing tree. The base class picks the concrete subclass,
 * which hands the found views to the protected constructor.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public abstract class FragmentReplenishedGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanGoodsCode;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * The base constructor runs first, then both view references are fixed in final fields for the
   * binding's lifetime.
   */
  protected FragmentReplenishedGoodsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanGoodsCode, SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanGoodsCode = editScanGoodsCode;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentReplenishedGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated tree is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplenishedGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReplenishedGoodsListBinding>inflateInternal(inflater, R.layout.fragment_replenished_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReplenishedGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplenishedGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root has no container layout parameters.
    return ViewDataBinding.<FragmentReplenishedGoodsListBinding>inflateInternal(inflater, R.layout.fragment_replenished_goods_list, null, false, component);
  }

  public static FragmentReplenishedGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReplenishedGoodsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding keyed on fragment_replenished_goods_list and narrows it to this type.
    return (FragmentReplenishedGoodsListBinding)bind(component, view, R.layout.fragment_replenished_goods_list);
  }
}
