/*
 * Binds the fragment_sn_list layout to two typed views, a SwipeRecyclerView and a TextView, so
 * callers use them directly without looking them up by id. inflate creates the tree from that
 * layout and bind wraps a tree that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component on to the ones that take it.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public abstract class FragmentSnListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvSnCount;

  /**
   * Both views are stored as given and are declared non-null, so a subclass must supply each one.
   */
  protected FragmentSnListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerView, TextView tvSnCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSnCount = tvSnCount;
  }

  @NonNull
  public static FragmentSnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; attachToRoot true adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result always binds fragment_sn_list.
    return ViewDataBinding.<FragmentSnListBinding>inflateInternal(inflater, R.layout.fragment_sn_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is returned detached.
    return ViewDataBinding.<FragmentSnListBinding>inflateInternal(inflater, R.layout.fragment_sn_list, null, false, component);
  }

  public static FragmentSnListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSnListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from fragment_sn_list; the cast assumes it
    // came from that layout.
    return (FragmentSnListBinding)bind(component, view, R.layout.fragment_sn_list);
  }
}
