/*
 * Declares the typed view fields of the fragment_allocation_setting layout, three RelativeLayout
 * rows and six TextViews, as an abstract ViewDataBinding that FragmentAllocationSettingBindingImpl
 * extends. Construction receives every view already found, so the fields are fixed from then on.
 * The inflate and bind overloads differ only in whether a parent and a binding component are
 * passed. Those without a component use DataBindingUtil's default.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public abstract class FragmentAllocationSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAllocationWay;

  @NonNull
  public final RelativeLayout rlMode;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView tvAllocationWay;

  @NonNull
  public final TextView tvAllocationWayItem;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPickMode;

  @NonNull
  public final TextView tvScanType;

  @NonNull
  public final TextView tvType;

  /**
   * Parameter order is the order in which the subclass passes its looked-up views. Changing one
   * side without the other mismatches fields of the same type with no compile error.
   */
  protected FragmentAllocationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlAllocationWay, RelativeLayout rlMode,
      RelativeLayout rlType, TextView tvAllocationWay, TextView tvAllocationWayItem,
      TextView tvMode, TextView tvPickMode, TextView tvScanType, TextView tvType) {
    // The subclass passes zero here, because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAllocationWay = rlAllocationWay;
    this.rlMode = rlMode;
    this.rlType = rlType;
    this.tvAllocationWay = tvAllocationWay;
    this.tvAllocationWayItem = tvAllocationWayItem;
    this.tvMode = tvMode;
    this.tvPickMode = tvPickMode;
    this.tvScanType = tvScanType;
    this.tvType = tvType;
  }

  @NonNull
  public static FragmentAllocationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllocationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id through the data binding path, and the type parameter casts the result
    // to this class.
    return ViewDataBinding.<FragmentAllocationSettingBinding>inflateInternal(inflater, R.layout.fragment_allocation_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllocationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllocationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout is neither attached nor given parent layout params.
    return ViewDataBinding.<FragmentAllocationSettingBinding>inflateInternal(inflater, R.layout.fragment_allocation_setting, null, false, component);
  }

  public static FragmentAllocationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllocationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by layout id, so the view must come from fragment_allocation_setting.
    return (FragmentAllocationSettingBinding)bind(component, view, R.layout.fragment_allocation_setting);
  }
}
