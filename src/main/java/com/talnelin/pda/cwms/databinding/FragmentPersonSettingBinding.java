/*
 * Abstract binding type for the person-settings fragment layout, exposing its six switches as
 * public final fields. The static inflate and bind methods all reach ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_person_setting. The overloads that are not
 * deprecated supply DataBindingUtil's default component, and the generated subclass supplies the
 * views through the protected constructor.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

/**
 * Binding for fragment_person_setting: the views with ids.
 */
public abstract class FragmentPersonSettingBinding extends ViewDataBinding {
  /**
   * Each switch field is set once by the constructor and is marked non-null.
   */
  @NonNull
  public final SwitchCompat swBarcode;

  @NonNull
  public final SwitchCompat swLimit;

  @NonNull
  public final SwitchCompat swPic;

  @NonNull
  public final SwitchCompat swPickContainer;

  @NonNull
  public final SwitchCompat swReturnPrefixAutoCutOff;

  @NonNull
  public final SwitchCompat swScanGrid;

  /**
   * The subclass calls this with views it has already cast from the layout; _localFieldCount is
   * the number of observable fields the base class tracks.
   */
  protected FragmentPersonSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat swBarcode, SwitchCompat swLimit, SwitchCompat swPic,
      SwitchCompat swPickContainer, SwitchCompat swReturnPrefixAutoCutOff,
      SwitchCompat swScanGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swBarcode = swBarcode;
    this.swLimit = swLimit;
    this.swPic = swPic;
    this.swPickContainer = swPickContainer;
    this.swReturnPrefixAutoCutOff = swReturnPrefixAutoCutOff;
    this.swScanGrid = swScanGrid;
  }

  @NonNull
  public static FragmentPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated tree to root; either way, the returned binding
    // wraps the layout's root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonSettingBinding>inflateInternal(inflater, R.layout.fragment_person_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonSettingBinding>inflateInternal(inflater, R.layout.fragment_person_setting, null, false, component);
  }

  public static FragmentPersonSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (FragmentPersonSettingBinding)bind(component, view, R.layout.fragment_person_setting);
  }
}
