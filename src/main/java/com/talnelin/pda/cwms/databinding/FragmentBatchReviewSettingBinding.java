/*
 * Declares the binding type for fragment_batch_review_setting, whose only view with an id is the
 * consumable SwitchCompat. A subclass constructor sets that field once. The static inflate and
 * bind overloads all pass R.layout.fragment_batch_review_setting to the data binding library,
 * using DataBindingUtil's default component when none is given.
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
 * Binding for fragment_batch_review_setting: the views with ids.
 */
public abstract class FragmentBatchReviewSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchConsumable;

  /**
   * Only subclasses call this; they pass the switch they found in the inflated tree, and it is
   * stored as given.
   */
  protected FragmentBatchReviewSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat switchConsumable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchConsumable = switchConsumable;
  }

  @NonNull
  public static FragmentBatchReviewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatchReviewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the tree is also
    // added to it.
    return ViewDataBinding.<FragmentBatchReviewSettingBinding>inflateInternal(inflater, R.layout.fragment_batch_review_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBatchReviewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatchReviewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree.
    return ViewDataBinding.<FragmentBatchReviewSettingBinding>inflateInternal(inflater, R.layout.fragment_batch_review_setting, null, false, component);
  }

  public static FragmentBatchReviewSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatchReviewSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_batch_review_setting layout; the result is
    // cast to this type.
    return (FragmentBatchReviewSettingBinding)bind(component, view, R.layout.fragment_batch_review_setting);
  }
}
