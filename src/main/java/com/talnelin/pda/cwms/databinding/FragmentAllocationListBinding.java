/*
 * Gives typed access to the scan edit field, swipe list and current-item label of the
 * fragment_allocation_list layout through a ViewDataBinding. inflate overloads route to
 * ViewDataBinding.inflateInternal and bind overloads to ViewDataBinding.bind, both keyed by the
 * same layout id. The default component is filled in wherever none is passed.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public abstract class FragmentAllocationListBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvCur;

  /**
   * Stores the views once; the fields are final and never change for the life of the binding.
   */
  protected FragmentAllocationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanPickCode, SwipeRecyclerView recyclerView,
      TextView tvCur) {
    // _localFieldCount tells the base class how many observable fields it will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.recyclerView = recyclerView;
    this.tvCur = tvCur;
  }

  @NonNull
  public static FragmentAllocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a parent adds the list layout to that parent. The binding
    // still refers to the list layout's own views.
    return ViewDataBinding.<FragmentAllocationListBinding>inflateInternal(inflater, R.layout.fragment_allocation_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form called with a null root and false.
    return ViewDataBinding.<FragmentAllocationListBinding>inflateInternal(inflater, R.layout.fragment_allocation_list, null, false, component);
  }

  /**
   * Only meant for a view inflated from fragment_allocation_list, since that is the layout id
   * passed on below.
   */
  public static FragmentAllocationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllocationListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAllocationListBinding)bind(component, view, R.layout.fragment_allocation_list);
  }
}
