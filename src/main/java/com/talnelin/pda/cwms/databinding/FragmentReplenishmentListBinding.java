/*
 * Gives typed access to five views of the fragment_replenishment_list layout: a scan input, an
 * order-type row and its text, a pull-to-refresh container, and a swipe list. Instances come from
 * inflate, which builds the tree from that layout, or from bind, which wraps an existing tree. The
 * base class picks the concrete subclass, and that subclass passes the located views to the
 * protected constructor, which holds them in final fields.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public abstract class FragmentReplenishmentListBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvOrderType;

  /**
   * The base constructor runs first, then the five references are stored unchanged for the
   * binding's lifetime.
   */
  protected FragmentReplenishmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanPickCode, LinearLayout llOrderType,
      SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.llOrderType = llOrderType;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvOrderType = tvOrderType;
  }

  @NonNull
  public static FragmentReplenishmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated tree is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplenishmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_replenishment_list with the given component, which the base helper uses to
    // build the concrete binding.
    return ViewDataBinding.<FragmentReplenishmentListBinding>inflateInternal(inflater, R.layout.fragment_replenishment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReplenishmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplenishmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root has no container layout parameters yet.
    return ViewDataBinding.<FragmentReplenishmentListBinding>inflateInternal(inflater, R.layout.fragment_replenishment_list, null, false, component);
  }

  public static FragmentReplenishmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReplenishmentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding keyed on fragment_replenishment_list for this view and narrows it to
    // this type.
    return (FragmentReplenishmentListBinding)bind(component, view, R.layout.fragment_replenishment_list);
  }
}
