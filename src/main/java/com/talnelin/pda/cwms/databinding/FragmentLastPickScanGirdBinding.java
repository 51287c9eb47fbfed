/*
 * Binds the fragment_last_pick_scan_gird layout. The static inflate and bind methods build an
 * instance from the layout resource or from an existing root view. The final fields hold the
 * submit button, the scan input, two containers, a RecyclerView and ten text views, all passed in
 * by the subclass constructor. Unlike the pick list binding, it declares no click handler or other
 * variable, so callers work with the views directly.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.pda.cwms.R;

public abstract class FragmentLastPickScanGirdBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText editScanGird;

  @NonNull
  public final LinearLayout llGirdContent;

  @NonNull
  public final LinearLayout llScanGird;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGird;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPickTotal;

  @NonNull
  public final TextView tvUnit;

  /**
   * Stores the views the subclass located. The parameter order must match the subclass call,
   * because many arguments share a type: swapping two TextView arguments would still compile and
   * put text in the wrong view.
   */
  protected FragmentLastPickScanGirdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSubmit, EditText editScanGird, LinearLayout llGirdContent,
      LinearLayout llScanGird, RecyclerView recyclerView, TextView tvBatch, TextView tvCode,
      TextView tvDate, TextView tvFlag, TextView tvGird, TextView tvLocation, TextView tvName,
      TextView tvNum, TextView tvPickTotal, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.editScanGird = editScanGird;
    this.llGirdContent = llGirdContent;
    this.llScanGird = llScanGird;
    this.recyclerView = recyclerView;
    this.tvBatch = tvBatch;
    this.tvCode = tvCode;
    this.tvDate = tvDate;
    this.tvFlag = tvFlag;
    this.tvGird = tvGird;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPickTotal = tvPickTotal;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static FragmentLastPickScanGirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastPickScanGirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentLastPickScanGirdBinding>inflateInternal(inflater, R.layout.fragment_last_pick_scan_gird, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLastPickScanGirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastPickScanGirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<FragmentLastPickScanGirdBinding>inflateInternal(inflater, R.layout.fragment_last_pick_scan_gird, null, false, component);
  }

  public static FragmentLastPickScanGirdBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLastPickScanGirdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_last_pick_scan_gird layout.
    return (FragmentLastPickScanGirdBinding)bind(component, view, R.layout.fragment_last_pick_scan_gird);
  }
}
