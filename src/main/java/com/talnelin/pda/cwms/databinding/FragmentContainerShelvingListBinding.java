/*
 * Gives typed access to the four views of the container shelving-list screen: a container-code
 * scan input, an order-type row and its text label, and a list. A caller gets an instance from an
 * inflate overload, which builds the tree from R.layout.fragment_container_shelving_list, or from
 * bind, which wraps a tree already built from that layout. The fields are fixed at construction,
 * and no bindable variable is declared.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public abstract class FragmentContainerShelvingListBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanContainerCode;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvOrderType;

  /**
   * The subclass passes views in field-name order, taken from whichever array slots the id map
   * assigned.
   */
  protected FragmentContainerShelvingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanContainerCode, LinearLayout llOrderType,
      SwipeRecyclerView recyclerView, TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanContainerCode = editScanContainerCode;
    this.llOrderType = llOrderType;
    this.recyclerView = recyclerView;
    this.tvOrderType = tvOrderType;
  }

  @NonNull
  public static FragmentContainerShelvingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContainerShelvingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; a null root means no parent layout
    // parameters.
    return ViewDataBinding.<FragmentContainerShelvingListBinding>inflateInternal(inflater, R.layout.fragment_container_shelving_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContainerShelvingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContainerShelvingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, so the caller must attach the root view.
    return ViewDataBinding.<FragmentContainerShelvingListBinding>inflateInternal(inflater, R.layout.fragment_container_shelving_list, null, false, component);
  }

  public static FragmentContainerShelvingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContainerShelvingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_container_shelving_list.
    return (FragmentContainerShelvingListBinding)bind(component, view, R.layout.fragment_container_shelving_list);
  }
}
