/*
 * Exposes the views of the fragment_allocation_lattice_number layout as final fields through a
 * ViewDataBinding: two edit fields, a container row, a submit text and a set of text labels. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload ends in ViewDataBinding.bind with the same id. Overloads without a component fill it in
 * from DataBindingUtil.getDefaultComponent(). The class is abstract and holds no state beyond the
 * view references set once in the constructor.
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

import com.talnelin.pda.cwms.R;

public abstract class FragmentAllocationLatticeNumberBinding extends ViewDataBinding {
  @NonNull
  public final EditText editItemCode;

  @NonNull
  public final EditText editWall;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvContainer;

  @NonNull
  public final TextView tvCurGoods;

  @NonNull
  public final TextView tvExpressCode;

  @NonNull
  public final TextView tvExpressNum;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPickUpCode;

  /**
   * Receives the already-found views in a fixed order. Swapping two TextView arguments would still
   * compile but would wire the wrong fields.
   */
  protected FragmentAllocationLatticeNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editItemCode, EditText editWall, LinearLayout llContainer,
      TextView submit, TextView tvCancelOrder, TextView tvContainer, TextView tvCurGoods,
      TextView tvExpressCode, TextView tvExpressNum, TextView tvItemCode, TextView tvNumber,
      TextView tvPickUpCode) {
    // The base class records the component, the root and how many observable local fields it will
    // track before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.editItemCode = editItemCode;
    this.editWall = editWall;
    this.llContainer = llContainer;
    this.submit = submit;
    this.tvCancelOrder = tvCancelOrder;
    this.tvContainer = tvContainer;
    this.tvCurGoods = tvCurGoods;
    this.tvExpressCode = tvExpressCode;
    this.tvExpressNum = tvExpressNum;
    this.tvItemCode = tvItemCode;
    this.tvNumber = tvNumber;
    this.tvPickUpCode = tvPickUpCode;
  }

  @NonNull
  public static FragmentAllocationLatticeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil currently holds as its default component and passes parent and
    // flag through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllocationLatticeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root. Otherwise root,
    // when given, only supplies layout params.
    return ViewDataBinding.<FragmentAllocationLatticeNumberBinding>inflateInternal(inflater, R.layout.fragment_allocation_lattice_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllocationLatticeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllocationLatticeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned layout has no container layout params and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentAllocationLatticeNumberBinding>inflateInternal(inflater, R.layout.fragment_allocation_lattice_number, null, false, component);
  }

  public static FragmentAllocationLatticeNumberBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_allocation_lattice_number layout, because that
    // layout id is what the lookup below uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllocationLatticeNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id. The cast here is what
    // gives callers the typed view fields.
    return (FragmentAllocationLatticeNumberBinding)bind(component, view, R.layout.fragment_allocation_lattice_number);
  }
}
