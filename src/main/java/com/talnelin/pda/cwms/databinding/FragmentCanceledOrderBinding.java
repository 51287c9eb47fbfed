/*
 * Exposes the recycler view and refresh layout of fragment_canceled_order as final public fields,
 * with static ways to obtain the binding. The inflate and bind overloads that take no component
 * supply DataBindingUtil's default one. They delegate to the deprecated overloads, which call
 * inflateInternal or the parent's bind with this layout id. The views come in through the
 * protected constructor, which a concrete subclass calls after locating them.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talnelin.pda.cwms.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_canceled_order: the views with ids.
 */
public abstract class FragmentCanceledOrderBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The views arrive already found in the layout. The final fields keep them fixed for this
   * binding's lifetime.
   */
  protected FragmentCanceledOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentCanceledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the new view's parent or only supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCanceledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCanceledOrderBinding>inflateInternal(inflater, R.layout.fragment_canceled_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCanceledOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view returned is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCanceledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCanceledOrderBinding>inflateInternal(inflater, R.layout.fragment_canceled_order, null, false, component);
  }

  public static FragmentCanceledOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCanceledOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view by this layout's id and casts the result, so the view is expected to
    // come from this layout.
    return (FragmentCanceledOrderBinding)bind(component, view, R.layout.fragment_canceled_order);
  }
}
