/*
 * Declares the binding type for the fragment_b2c_sn_pick_details layout. It holds ten public final
 * view fields, filled once by a subclass constructor, and static inflate and bind factories that
 * all pass that layout id to the data binding library. Callers use inflate to build a new view
 * tree, or bind for a tree that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_b2c_sn_pick_details: the views with ids.
 */
public abstract class FragmentB2cSnPickDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText editScanSnCode;

  @NonNull
  public final EditText etActualPickNum;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvExpectPickCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPickTotal;

  @NonNull
  public final TextView tvShippingOrder;

  @NonNull
  public final TextView tvTableTitle1;

  /**
   * Called only from a subclass, which passes the views it found in the inflated tree in this
   * parameter order; each view is stored as given.
   */
  protected FragmentB2cSnPickDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSubmit, EditText editScanSnCode, EditText etActualPickNum,
      SwipeRecyclerView recyclerView, TextView tvCode, TextView tvExpectPickCount, TextView tvName,
      TextView tvPickTotal, TextView tvShippingOrder, TextView tvTableTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.editScanSnCode = editScanSnCode;
    this.etActualPickNum = etActualPickNum;
    this.recyclerView = recyclerView;
    this.tvCode = tvCode;
    this.tvExpectPickCount = tvExpectPickCount;
    this.tvName = tvName;
    this.tvPickTotal = tvPickTotal;
    this.tvShippingOrder = tvShippingOrder;
    this.tvTableTitle1 = tvTableTitle1;
  }

  @NonNull
  public static FragmentB2cSnPickDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB2cSnPickDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentB2cSnPickDetailsBinding>inflateInternal(inflater, R.layout.fragment_b2c_sn_pick_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentB2cSnPickDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB2cSnPickDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentB2cSnPickDetailsBinding>inflateInternal(inflater, R.layout.fragment_b2c_sn_pick_details, null, false, component);
  }

  public static FragmentB2cSnPickDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentB2cSnPickDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated fragment_b2c_sn_pick_details layout and casts the
    // result to this type.
    return (FragmentB2cSnPickDetailsBinding)bind(component, view, R.layout.fragment_b2c_sn_pick_details);
  }
}
