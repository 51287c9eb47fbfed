/*
 * Gives typed access to the views of the container-return layout and holds a click handler object
 * the layout can bind to. A caller gets an instance from one of the static inflate methods, which
 * build the view tree from R.layout.fragment_container_return, or from bind, which wraps a tree
 * already built from that layout. The view fields are set once in the constructor and never
 * change. The handler is read through getClick and written only through the subclass's setClick.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.ui.fragment.LastPickListFragment;

public abstract class FragmentContainerReturnBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanOrderCode;

  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvReturned;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Handler slot shared with the concrete binding; it stays null until setClick stores a value, so
   * getClick returns null before that.
   */
  @Bindable
  protected LastPickListFragment.ProxyClick mClick;

  protected FragmentContainerReturnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanOrderCode, EditText editScanPickCode,
      SwipeRecyclerView recyclerView, TextView tvReturned, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanOrderCode = editScanOrderCode;
    this.editScanPickCode = editScanPickCode;
    this.recyclerView = recyclerView;
    this.tvReturned = tvReturned;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The concrete binding implements this by storing the handler in mClick.
   */
  public abstract void setClick(@Nullable LastPickListFragment.ProxyClick click);

  @Nullable
  public LastPickListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentContainerReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContainerReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; root may be null, and then no
    // parent layout parameters apply.
    return ViewDataBinding.<FragmentContainerReturnBinding>inflateInternal(inflater, R.layout.fragment_container_return, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContainerReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContainerReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentContainerReturnBinding>inflateInternal(inflater, R.layout.fragment_container_return, null, false, component);
  }

  public static FragmentContainerReturnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContainerReturnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree was inflated from fragment_container_return.
    return (FragmentContainerReturnBinding)bind(component, view, R.layout.fragment_container_return);
  }
}
