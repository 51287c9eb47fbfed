/*
 * Abstract binding type for the pick-task search layout, exposing its scan input and five text
 * views as public final fields. Every inflate and bind variant ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_pick_task_search. The overloads without a
 * component argument pass DataBindingUtil's default component, and the overloads that take a
 * component are deprecated.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

/**
 * Binding for fragment_pick_task_search: the views with ids.
 */
public abstract class FragmentPickTaskSearchBinding extends ViewDataBinding {
  /**
   * A final field set only by the constructor, like the five TextView fields below it.
   */
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final TextView tvContainerCode;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvPickId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpdater;

  /**
   * Parameters arrive in alphabetical field order, and the subclass maps layout slots onto them.
   */
  protected FragmentPickTaskSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanPickCode, TextView tvContainerCode,
      TextView tvCustomerName, TextView tvPickId, TextView tvStatus, TextView tvUpdater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.tvContainerCode = tvContainerCode;
    this.tvCustomerName = tvCustomerName;
    this.tvPickId = tvPickId;
    this.tvStatus = tvStatus;
    this.tvUpdater = tvUpdater;
  }

  @NonNull
  public static FragmentPickTaskSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickTaskSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPickTaskSearchBinding>inflateInternal(inflater, R.layout.fragment_pick_task_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPickTaskSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickTaskSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPickTaskSearchBinding>inflateInternal(inflater, R.layout.fragment_pick_task_search, null, false, component);
  }

  public static FragmentPickTaskSearchBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickTaskSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPickTaskSearchBinding)bind(component, view, R.layout.fragment_pick_task_search);
  }
}
