/*
 * Gives typed, final references to the seven id-bearing views of the fragment_scan_data layout:
 * three buttons, three text inputs and a SwipeRecyclerView. Each factory without a component
 * argument forwards to its deprecated twin, passing DataBindingUtil.getDefaultComponent(). That
 * twin hands the fragment_scan_data layout id to ViewDataBinding, which inflates or binds and
 * returns the concrete binding. FragmentScanDataBindingImpl fills every field once, through the
 * protected constructor, so callers read views straight from the fields instead of looking them
 * up.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_scan_data: the views with ids.
 */
public abstract class FragmentScanDataBinding extends ViewDataBinding {
  /**
   * Filled from mapped slot 4 (id btn_add_data) by FragmentScanDataBindingImpl; like every field
   * below, it is set once per inflated view tree.
   */
  @NonNull
  public final Button btnAddData;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirmSubmit;

  @NonNull
  public final EditText editScanItemCode;

  @NonNull
  public final EditText editScanLocationName;

  @NonNull
  public final EditText editScanOrderCode;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Argument order must match the call in FragmentScanDataBindingImpl, which passes slot 4 as
   * btnAddData, 6 as btnCancel and 7 as btnConfirmSubmit, then 3, 2 and 1 as the item, location
   * and order inputs, and 5 as recyclerView. The three Buttons share a type, and so do the three
   * EditTexts, so swapping two of either kind still compiles but wires the wrong view.
   */
  protected FragmentScanDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddData, Button btnCancel, Button btnConfirmSubmit, EditText editScanItemCode,
      EditText editScanLocationName, EditText editScanOrderCode, SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddData = btnAddData;
    this.btnCancel = btnCancel;
    this.btnConfirmSubmit = btnConfirmSubmit;
    this.editScanItemCode = editScanItemCode;
    this.editScanLocationName = editScanLocationName;
    this.editScanOrderCode = editScanOrderCode;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentScanDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component registered with
    // DataBindingUtil.setDefaultComponent, or null when none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params for the inflated view;
    // with true, the view is also added to root.
    return ViewDataBinding.<FragmentScanDataBinding>inflateInternal(inflater, R.layout.fragment_scan_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached and without parent-derived
    // layout params.
    return ViewDataBinding.<FragmentScanDataBinding>inflateInternal(inflater, R.layout.fragment_scan_data, null, false, component);
  }

  public static FragmentScanDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view under the fragment_scan_data layout id and casts the result
    // to this type.
    return (FragmentScanDataBinding)bind(component, view, R.layout.fragment_scan_data);
  }
}
