/*
 * Abstract data-binding base for the include_recyclerview_no_refresh layout, whose only mapped
 * view is a plain RecyclerView. The inflate and bind overloads follow one pattern. Those without a
 * component use DataBindingUtil's default component and forward to deprecated overloads. The
 * forwarding targets call inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.pda.cwms.R;

public abstract class IncludeRecyclerviewNoRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected because the framework constructs the concrete binding after mapping the view tree.
   */
  protected IncludeRecyclerviewNoRefreshBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static IncludeRecyclerviewNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRecyclerviewNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeRecyclerviewNoRefreshBinding>inflateInternal(inflater, R.layout.include_recyclerview_no_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRecyclerviewNoRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRecyclerviewNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: root is null and attachToRoot is false.
    return ViewDataBinding.<IncludeRecyclerviewNoRefreshBinding>inflateInternal(inflater, R.layout.include_recyclerview_no_refresh, null, false, component);
  }

  public static IncludeRecyclerviewNoRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRecyclerviewNoRefreshBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class the framework builds; the result is cast back to
    // this type.
    return (IncludeRecyclerviewNoRefreshBinding)bind(component, view, R.layout.include_recyclerview_no_refresh);
  }
}
