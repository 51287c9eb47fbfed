/*
 * Holds typed references to the views of the fragment_scan_taking_list layout, so callers reach an
 * EditText, three LinearLayouts, three CheckBoxes, a SwipeRecyclerView, a SwipeRefreshLayout and a
 * TextView without looking them up by id. The static inflate methods build the view tree from that
 * layout and return its binding. The bind methods attach a binding to a tree that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component on
 * to the ones that take it, so every path ends in inflateInternal or bind with the same layout id.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public abstract class FragmentScanTakingListBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final LinearLayout llOrderType1;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final CheckBox rbAllocate;

  @NonNull
  public final CheckBox rbBack;

  @NonNull
  public final CheckBox rbReceipt;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvOrderType;

  /**
   * View arguments follow the field order and are stored unchanged. Three LinearLayout and three
   * CheckBox parameters share a type, so the caller must pass them in the right position, or a
   * view lands silently in the wrong field.
   */
  protected FragmentScanTakingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editScanPickCode, LinearLayout llOrderType, LinearLayout llOrderType1,
      LinearLayout llType, CheckBox rbAllocate, CheckBox rbBack, CheckBox rbReceipt,
      SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tvOrderType) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // subclass here passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.llOrderType = llOrderType;
    this.llOrderType1 = llOrderType1;
    this.llType = llType;
    this.rbAllocate = rbAllocate;
    this.rbBack = rbBack;
    this.rbReceipt = rbReceipt;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvOrderType = tvOrderType;
  }

  @NonNull
  public static FragmentScanTakingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same call with the default component; with attachToRoot true the inflated tree is added to
    // root, and with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentScanTakingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so whatever parent or component is passed, the result is always a
    // binding for fragment_scan_taking_list.
    return ViewDataBinding.<FragmentScanTakingListBinding>inflateInternal(inflater, R.layout.fragment_scan_taking_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanTakingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentScanTakingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached, so the root's layout
    // attributes are not resolved against any parent.
    return ViewDataBinding.<FragmentScanTakingListBinding>inflateInternal(inflater, R.layout.fragment_scan_taking_list, null, false, component);
  }

  public static FragmentScanTakingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentScanTakingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class find or create the binding for a view inflated from
    // fragment_scan_taking_list; the cast relies on that view really coming from this layout.
    return (FragmentScanTakingListBinding)bind(component, view, R.layout.fragment_scan_taking_list);
  }
}
