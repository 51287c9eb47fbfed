/*
 * Declares the binding type for fragment_box_code_scanning. It exposes eighteen public final
 * fields: the toolbar with its title and right-hand text, seven EditTexts for item data, a
 * customer row, and several TextViews. A subclass constructor assigns each field once, in the
 * parameter order. The static inflate and bind overloads all pass
 * R.layout.fragment_box_code_scanning to the data binding library; those without a component use
 * DataBindingUtil's default one.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

/**
 * Binding for fragment_box_code_scanning: the views with ids.
 */
public abstract class FragmentBoxCodeScanningBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etItemCode;

  @NonNull
  public final EditText etItemName;

  @NonNull
  public final EditText etLevel;

  @NonNull
  public final EditText etProduceDate;

  @NonNull
  public final EditText etRegCodeZg;

  @NonNull
  public final EditText etSku;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarRight;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvRightDesciption;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Parameters follow the alphabetical order of the field names. Many share the type EditText or
   * TextView, so a subclass that passes two of them in swapped order still compiles but puts views
   * in the wrong fields.
   */
  protected FragmentBoxCodeScanningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etFrom, EditText etItemCode, EditText etItemName,
      EditText etLevel, EditText etProduceDate, EditText etRegCodeZg, EditText etSku,
      LinearLayout llCustomer, Toolbar toolbar, TextView toolbarRight, TextView tvCustomer,
      TextView tvEdit, TextView tvRightDesciption, TextView tvRightTitle, TextView tvScan,
      TextView tvSubmit, TextView tvTitle, TextView tvToolbarTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etFrom = etFrom;
    this.etItemCode = etItemCode;
    this.etItemName = etItemName;
    this.etLevel = etLevel;
    this.etProduceDate = etProduceDate;
    this.etRegCodeZg = etRegCodeZg;
    this.etSku = etSku;
    this.llCustomer = llCustomer;
    this.toolbar = toolbar;
    this.toolbarRight = toolbarRight;
    this.tvCustomer = tvCustomer;
    this.tvEdit = tvEdit;
    this.tvRightDesciption = tvRightDesciption;
    this.tvRightTitle = tvRightTitle;
    this.tvScan = tvScan;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static FragmentBoxCodeScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoxCodeScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new tree is
    // also added to root.
    return ViewDataBinding.<FragmentBoxCodeScanningBinding>inflateInternal(inflater, R.layout.fragment_box_code_scanning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBoxCodeScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoxCodeScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree comes back detached from any
    // container.
    return ViewDataBinding.<FragmentBoxCodeScanningBinding>inflateInternal(inflater, R.layout.fragment_box_code_scanning, null, false, component);
  }

  public static FragmentBoxCodeScanningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBoxCodeScanningBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated fragment_box_code_scanning layout and casts the binding
    // found to this type.
    return (FragmentBoxCodeScanningBinding)bind(component, view, R.layout.fragment_box_code_scanning);
  }
}
