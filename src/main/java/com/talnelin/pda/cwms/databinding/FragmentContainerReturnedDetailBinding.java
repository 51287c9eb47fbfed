/*
 * Gives typed access to the list view of the returned-detail layout and holds a click handler
 * object the layout can bind to. A caller gets an instance from an inflate overload, which builds
 * the tree from R.layout.fragment_container_returned_detail, or from bind, which wraps a tree
 * already built from that layout. The recycler field is fixed at construction. The handler is read
 * by getClick and written by the subclass's setClick.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.ui.fragment.LastPickListFragment;

public abstract class FragmentContainerReturnedDetailBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Null until setClick stores a handler, so getClick can return null.
   */
  @Bindable
  protected LastPickListFragment.ProxyClick mClick;

  protected FragmentContainerReturnedDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The concrete binding implements this by assigning mClick.
   */
  public abstract void setClick(@Nullable LastPickListFragment.ProxyClick click);

  @Nullable
  public LastPickListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentContainerReturnedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContainerReturnedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; a null root means no parent layout
    // parameters.
    return ViewDataBinding.<FragmentContainerReturnedDetailBinding>inflateInternal(inflater, R.layout.fragment_container_returned_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContainerReturnedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContainerReturnedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parent nor attach, so the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<FragmentContainerReturnedDetailBinding>inflateInternal(inflater, R.layout.fragment_container_returned_detail, null, false, component);
  }

  public static FragmentContainerReturnedDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContainerReturnedDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_container_returned_detail.
    return (FragmentContainerReturnedDetailBinding)bind(component, view, R.layout.fragment_container_returned_detail);
  }
}
