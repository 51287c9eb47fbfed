/*
 * Holds direct references to the views of the fragment_weight_warehousing layout, so callers reach
 * the buttons, scan field, radio group and list without lookups by id. Callers either inflate the
 * layout through an inflate overload or attach to a view that is already inflated through bind.
 * The shorter overloads pass the default component from DataBindingUtil to the longer ones, and
 * these give the layout resource to ViewDataBinding. A subclass fills the public final fields
 * once, through the protected constructor.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

/**
 * Callers hold this abstract type; a subclass provides the resolved views and the rebind tracking.
 */
public abstract class FragmentWeightWarehousingBinding extends ViewDataBinding {
  @NonNull
  public final Button btLookCancelOrder;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final LinearLayout llMergeOperate;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RadioButton rbExp;

  @NonNull
  public final RadioButton rbGoods;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Stores views that are already resolved; _localFieldCount tells ViewDataBinding how many
   * observed fields to track.
   */
  protected FragmentWeightWarehousingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btLookCancelOrder, Button btSubmit, EditText editScanPickCode,
      LinearLayout llMergeOperate, LinearLayout llType, RadioButton rbExp, RadioButton rbGoods,
      RadioGroup rbGroup, SwipeRecyclerView recyclerView, TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLookCancelOrder = btLookCancelOrder;
    this.btSubmit = btSubmit;
    this.editScanPickCode = editScanPickCode;
    this.llMergeOperate = llMergeOperate;
    this.llType = llType;
    this.rbExp = rbExp;
    this.rbGoods = rbGoods;
    this.rbGroup = rbGroup;
    this.recyclerView = recyclerView;
    this.tvOrderType = tvOrderType;
  }

  @NonNull
  public static FragmentWeightWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // result.
    return ViewDataBinding.<FragmentWeightWarehousingBinding>inflateInternal(inflater, R.layout.fragment_weight_warehousing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightWarehousingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching; the caller places the root view itself.
    return ViewDataBinding.<FragmentWeightWarehousingBinding>inflateInternal(inflater, R.layout.fragment_weight_warehousing, null, false, component);
  }

  public static FragmentWeightWarehousingBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightWarehousingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_weight_warehousing, since that layout
    // id picks the binding class.
    return (FragmentWeightWarehousingBinding)bind(component, view, R.layout.fragment_weight_warehousing);
  }
}
