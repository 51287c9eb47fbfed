/*
 * Holds direct references to the views of the fragment_work_setting layout: a radio group with two
 * radio buttons and seven SwitchCompat toggles. Callers either inflate the layout through an
 * inflate overload or attach to a view that is already inflated through bind. The shorter
 * overloads pass the default component from DataBindingUtil to the longer ones, and these give the
 * layout resource to ViewDataBinding. A subclass fills the public final fields once, through the
 * protected constructor, so each one refers to the same view for the whole life of the binding.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

/**
 * Abstract, so that a subclass supplies the resolved views and the rebind logic while callers keep
 * this type.
 */
public abstract class FragmentWorkSettingBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbGoods;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RadioButton rbOrder;

  @NonNull
  public final SwitchCompat swForceScanPick;

  @NonNull
  public final SwitchCompat swForceScanReview;

  @NonNull
  public final SwitchCompat swGoodsBatch;

  @NonNull
  public final SwitchCompat swGoodsDate;

  @NonNull
  public final SwitchCompat swGoodsType;

  @NonNull
  public final SwitchCompat swMergeGoodsDiffBatch;

  @NonNull
  public final SwitchCompat swPickGuige;

  /**
   * Receives the ten views in a fixed order; _localFieldCount tells ViewDataBinding how many
   * observed fields to track.
   */
  protected FragmentWorkSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbGoods, RadioGroup rbGroup, RadioButton rbOrder, SwitchCompat swForceScanPick,
      SwitchCompat swForceScanReview, SwitchCompat swGoodsBatch, SwitchCompat swGoodsDate,
      SwitchCompat swGoodsType, SwitchCompat swMergeGoodsDiffBatch, SwitchCompat swPickGuige) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbGoods = rbGoods;
    this.rbGroup = rbGroup;
    this.rbOrder = rbOrder;
    this.swForceScanPick = swForceScanPick;
    this.swForceScanReview = swForceScanReview;
    this.swGoodsBatch = swGoodsBatch;
    this.swGoodsDate = swGoodsDate;
    this.swGoodsType = swGoodsType;
    this.swMergeGoodsDiffBatch = swMergeGoodsDiffBatch;
    this.swPickGuige = swPickGuige;
  }

  @NonNull
  public static FragmentWorkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root, if
    // given, only supplies layout parameters.
    return ViewDataBinding.<FragmentWorkSettingBinding>inflateInternal(inflater, R.layout.fragment_work_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentWorkSettingBinding>inflateInternal(inflater, R.layout.fragment_work_setting, null, false, component);
  }

  public static FragmentWorkSettingBinding bind(@NonNull View view) {
    // For a view that is already inflated, for example one found through a fragment's own view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_work_setting, because that
    // layout id picks the binding class.
    return (FragmentWorkSettingBinding)bind(component, view, R.layout.fragment_work_setting);
  }
}
