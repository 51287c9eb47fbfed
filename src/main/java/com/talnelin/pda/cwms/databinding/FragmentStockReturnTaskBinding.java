/*
 * Declares the public view fields of the fragment_stock_return_task layout, including a
 * SwipeRefreshLayout, a SwipeRecyclerView and an edit text, plus static inflate and bind methods.
 * Each overload ends in ViewDataBinding with R.layout.fragment_stock_return_task, which creates
 * the concrete subclass that fills the fields through the protected constructor. The overloads
 * without a component pass DataBindingUtil's default one.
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

public abstract class FragmentStockReturnTaskBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvOrderType;

  protected FragmentStockReturnTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanPickCode, LinearLayout llOrderType,
      LinearLayout llType, SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      TextView tvOrderType) {
    // Arguments arrive in alphabetical field order, and the subclass must follow that order when
    // it passes its slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.llOrderType = llOrderType;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvOrderType = tvOrderType;
  }

  @NonNull
  public static FragmentStockReturnTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockReturnTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent through; with attachToRoot false the parent only supplies layout
    // parameters, and with true the root is added to it.
    return ViewDataBinding.<FragmentStockReturnTaskBinding>inflateInternal(inflater, R.layout.fragment_stock_return_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStockReturnTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockReturnTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must add the root to a container itself.
    return ViewDataBinding.<FragmentStockReturnTaskBinding>inflateInternal(inflater, R.layout.fragment_stock_return_task, null, false, component);
  }

  public static FragmentStockReturnTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockReturnTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding type, so the view must come from
    // fragment_stock_return_task for this cast to hold.
    return (FragmentStockReturnTaskBinding)bind(component, view, R.layout.fragment_stock_return_task);
  }
}
