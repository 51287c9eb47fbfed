/*
 * Gives typed access to the views of the serial-number pick detail layout: three scan inputs, two
 * buttons, a swipe list and four text views, along with the bindable ProxyClick handler. All
 * inflate and bind overloads go to the binding library with this layout's resource id. The library
 * builds the concrete subclass, which passes the resolved views into the protected constructor and
 * implements setClick.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.ui.fragment.B2CSNPickDetailFragment;

public abstract class FragmentB2cSnPickDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so callers can keep references
   * for the binding's lifetime.
   */
  @NonNull
  public final Button btLookCancelOrder;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText editScanGoodCode;

  @NonNull
  public final EditText editScanLocation;

  /**
   * Third scan input, alongside the location and goods-code inputs.
   */
  @NonNull
  public final EditText editScanSnCode;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvPickCount;

  @NonNull
  public final TextView tvPickId;

  @NonNull
  public final TextView tvPickTotal;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Handler used by the button listeners; it remains null until setClick is called.
   */
  @Bindable
  protected B2CSNPickDetailFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields for the base class to track. The view
   * arguments follow the field order.
   */
  protected FragmentB2cSnPickDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btLookCancelOrder, Button btSubmit, EditText editScanGoodCode,
      EditText editScanLocation, EditText editScanSnCode, SwipeRecyclerView recyclerView,
      TextView tvPickCount, TextView tvPickId, TextView tvPickTotal, TextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLookCancelOrder = btLookCancelOrder;
    this.btSubmit = btSubmit;
    this.editScanGoodCode = editScanGoodCode;
    this.editScanLocation = editScanLocation;
    this.editScanSnCode = editScanSnCode;
    this.recyclerView = recyclerView;
    this.tvPickCount = tvPickCount;
    this.tvPickId = tvPickId;
    this.tvPickTotal = tvPickTotal;
    this.tvSwitch = tvSwitch;
  }

  /**
   * Abstract so the concrete binding can store the handler and also request a rebind; mClick
   * should not be assigned directly.
   */
  public abstract void setClick(@Nullable B2CSNPickDetailFragment.ProxyClick click);

  @Nullable
  public B2CSNPickDetailFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root supplies only layout params,
   * as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentB2cSnPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB2cSnPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentB2cSnPickDetailBinding>inflateInternal(inflater, R.layout.fragment_b2c_sn_pick_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no container layout params until it is added to one.
   */
  @NonNull
  public static FragmentB2cSnPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB2cSnPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentB2cSnPickDetailBinding>inflateInternal(inflater, R.layout.fragment_b2c_sn_pick_detail, null, false, component);
  }

  /**
   * The view should be the root of this layout, because the lookup is keyed by this layout's
   * resource id.
   */
  @NonNull
  public static FragmentB2cSnPickDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated forms take an explicit component, while the others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentB2cSnPickDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentB2cSnPickDetailBinding)bind(component, view, R.layout.fragment_b2c_sn_pick_detail);
  }
}
