/*
 * Gives typed access to seven views of the fragment_replenishment_detail layout: a scan input, an
 * order-type row and its text, a pull-to-refresh container, a swipe list, and two count texts.
 * Instances come from inflate, which builds the tree from that layout, or from bind, which wraps
 * an existing tree. The base class chooses the concrete subclass, and that subclass passes the
 * views it located to the protected constructor.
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

public abstract class FragmentReplenishmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvExpectNum;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvReplLotNum;

  /**
   * Parameter order here is fixed by the subclass's super call and does not follow slot order. The
   * base constructor runs first, then each view is stored in a final field.
   */
  protected FragmentReplenishmentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanPickCode, LinearLayout llOrderType,
      SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tvExpectNum,
      TextView tvOrderType, TextView tvReplLotNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.llOrderType = llOrderType;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvExpectNum = tvExpectNum;
    this.tvOrderType = tvOrderType;
    this.tvReplLotNum = tvReplLotNum;
  }

  @NonNull
  public static FragmentReplenishmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree is added to root or root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplenishmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReplenishmentDetailBinding>inflateInternal(inflater, R.layout.fragment_replenishment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReplenishmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplenishmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<FragmentReplenishmentDetailBinding>inflateInternal(inflater, R.layout.fragment_replenishment_detail, null, false, component);
  }

  public static FragmentReplenishmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReplenishmentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding keyed on fragment_replenishment_detail and narrows it to this type.
    return (FragmentReplenishmentDetailBinding)bind(component, view, R.layout.fragment_replenishment_detail);
  }
}
