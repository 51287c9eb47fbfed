/*
 * Gives typed access to the views of the first-pick detail layout and stores the bindable
 * ProxyClick handler used by its buttons. The static inflate and bind overloads all funnel into
 * the binding library with this layout's resource id, and the library creates the concrete
 * subclass. That subclass passes the resolved views into the protected constructor and implements
 * setClick.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.ui.fragment.B2CFirstPickDetailFragment;

public abstract class FragmentB2cFirstPickDetailBinding extends ViewDataBinding {
  /**
   * The ten view fields are final and set once in the constructor, so references held by callers
   * stay the same for the binding's lifetime.
   */
  @NonNull
  public final Button btLookCancelOrder;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText editScanGoodCode;

  @NonNull
  public final EditText editScanLocation;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvContainer;

  @NonNull
  public final TextView tvPickCount;

  @NonNull
  public final TextView tvPickId;

  /**
   * Handler invoked by the button listeners; it is null until setClick supplies one.
   */
  @Bindable
  protected B2CFirstPickDetailFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the base class should track. The view
   * arguments follow the field order.
   */
  protected FragmentB2cFirstPickDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btLookCancelOrder, Button btSubmit, EditText editScanGoodCode,
      EditText editScanLocation, LinearLayout llContainer, SwipeRecyclerView recyclerView,
      TextView tvBind, TextView tvContainer, TextView tvPickCount, TextView tvPickId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLookCancelOrder = btLookCancelOrder;
    this.btSubmit = btSubmit;
    this.editScanGoodCode = editScanGoodCode;
    this.editScanLocation = editScanLocation;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.tvBind = tvBind;
    this.tvContainer = tvContainer;
    this.tvPickCount = tvPickCount;
    this.tvPickId = tvPickId;
  }

  /**
   * Abstract so the concrete binding can store the handler and request a rebind together; mClick
   * should not be written directly.
   */
  public abstract void setClick(@Nullable B2CFirstPickDetailFragment.ProxyClick click);

  @Nullable
  public B2CFirstPickDetailFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only provides layout
   * params, as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentB2cFirstPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB2cFirstPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentB2cFirstPickDetailBinding>inflateInternal(inflater, R.layout.fragment_b2c_first_pick_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root carries no container layout params until it is
   * attached.
   */
  @NonNull
  public static FragmentB2cFirstPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB2cFirstPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentB2cFirstPickDetailBinding>inflateInternal(inflater, R.layout.fragment_b2c_first_pick_detail, null, false, component);
  }

  /**
   * The view should be this layout's root, because the lookup uses this layout's resource id.
   */
  @NonNull
  public static FragmentB2cFirstPickDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated forms take an explicit component, while the others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentB2cFirstPickDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentB2cFirstPickDetailBinding)bind(component, view, R.layout.fragment_b2c_first_pick_detail);
  }
}
