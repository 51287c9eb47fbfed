/*
 * Holds the views of the fragment_allocation_splitter_wall layout for use through a
 * ViewDataBinding: two edit fields, a container row, a RecyclerView and several text labels. Each
 * inflate overload passes this layout id to ViewDataBinding.inflateInternal. Each bind overload
 * passes the same id to ViewDataBinding.bind and casts the result. Overloads that take no
 * component use DataBindingUtil.getDefaultComponent(), so both routes share one default, and the
 * fields are set once in the constructor and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.pda.cwms.R;

public abstract class FragmentAllocationSplitterWallBinding extends ViewDataBinding {
  @NonNull
  public final EditText editItemCode;

  @NonNull
  public final EditText editWall;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvContainer;

  @NonNull
  public final TextView tvExpressCode;

  @NonNull
  public final TextView tvExpressNum;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvPickUpCode;

  /**
   * Callers pass views in parameter order, and each EditText, LinearLayout, RecyclerView and
   * TextView argument lands in the field of the same name.
   */
  protected FragmentAllocationSplitterWallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editItemCode, EditText editWall, LinearLayout llContainer,
      RecyclerView recyclerView, TextView submit, TextView tvCancelOrder, TextView tvContainer,
      TextView tvExpressCode, TextView tvExpressNum, TextView tvItemCode, TextView tvPickUpCode) {
    // The base class keeps the component and root before the subclass-facing view fields are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.editItemCode = editItemCode;
    this.editWall = editWall;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.tvCancelOrder = tvCancelOrder;
    this.tvContainer = tvContainer;
    this.tvExpressCode = tvExpressCode;
    this.tvExpressNum = tvExpressNum;
    this.tvItemCode = tvItemCode;
    this.tvPickUpCode = tvPickUpCode;
  }

  @NonNull
  public static FragmentAllocationSplitterWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form: the parent and attach flag pass through unchanged, and only the
    // component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllocationSplitterWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot true yields an unattached layout, because LayoutInflater only
    // attaches when it has a parent.
    return ViewDataBinding.<FragmentAllocationSplitterWallBinding>inflateInternal(inflater, R.layout.fragment_allocation_splitter_wall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllocationSplitterWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllocationSplitterWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form called with a null root and false.
    return ViewDataBinding.<FragmentAllocationSplitterWallBinding>inflateInternal(inflater, R.layout.fragment_allocation_splitter_wall, null, false, component);
  }

  public static FragmentAllocationSplitterWallBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_allocation_splitter_wall layout for the id-based
    // lookup below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllocationSplitterWallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is typed as ViewDataBinding, so the cast is what exposes the
    // splitter-wall fields to the caller.
    return (FragmentAllocationSplitterWallBinding)bind(component, view, R.layout.fragment_allocation_splitter_wall);
  }
}
