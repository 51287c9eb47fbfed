/*
 * Gives typed, final references to the ten id-bearing views of the fragment_scan_taking layout: a
 * Button, an EditText, a RadioGroup, two RadioButtons, a SwipeRecyclerView and four TextViews.
 * Each factory without a component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). That twin passes the fragment_scan_taking layout id to
 * ViewDataBinding to inflate or bind. FragmentScanTakingBindingImpl fills every field once through
 * the protected constructor.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_scan_taking: the views with ids.
 */
public abstract class FragmentScanTakingBinding extends ViewDataBinding {
  @NonNull
  public final Button btDifferenceEnterWarehouse;

  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final RadioButton rbBoxes;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RadioButton rbPieces;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvReceiptId;

  @NonNull
  public final TextView tvReceivedCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * FragmentScanTakingBindingImpl passes slots 9, 7, 6, 4, 5, 8, 1, 2, 10 and 3 in this order. The
   * two RadioButtons share a type, as do the four TextViews, so swapping rbBoxes and rbPieces, or
   * any two TextView parameters, still compiles but wires the wrong view.
   */
  protected FragmentScanTakingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btDifferenceEnterWarehouse, EditText editScanPickCode, RadioButton rbBoxes,
      RadioGroup rbGroup, RadioButton rbPieces, SwipeRecyclerView recyclerView,
      TextView tvReceiptId, TextView tvReceivedCount, TextView tvSubmit, TextView tvTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDifferenceEnterWarehouse = btDifferenceEnterWarehouse;
    this.editScanPickCode = editScanPickCode;
    this.rbBoxes = rbBoxes;
    this.rbGroup = rbGroup;
    this.rbPieces = rbPieces;
    this.recyclerView = recyclerView;
    this.tvReceiptId = tvReceiptId;
    this.tvReceivedCount = tvReceivedCount;
    this.tvSubmit = tvSubmit;
    this.tvTotalCount = tvTotalCount;
  }

  @NonNull
  public static FragmentScanTakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanTakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params; with true, the inflated view also
    // becomes its child.
    return ViewDataBinding.<FragmentScanTakingBinding>inflateInternal(inflater, R.layout.fragment_scan_taking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanTakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanTakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is detached.
    return ViewDataBinding.<FragmentScanTakingBinding>inflateInternal(inflater, R.layout.fragment_scan_taking, null, false, component);
  }

  public static FragmentScanTakingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanTakingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the fragment_scan_taking layout id over an already inflated
    // view.
    return (FragmentScanTakingBinding)bind(component, view, R.layout.fragment_scan_taking);
  }
}
