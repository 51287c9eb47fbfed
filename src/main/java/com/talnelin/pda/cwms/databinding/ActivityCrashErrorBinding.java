/*
 * Gives typed access to the crash screen's restart and error-details buttons and to the click
 * handler they call. The inflate overloads all end in inflateInternal with the
 * activity_crash_error layout, and the bind overloads cast the binding of an existing view; the
 * short forms pass DataBindingUtil's default component. The concrete subclass supplies setClick.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.ui.activity.CrashErrorActivity;

/**
 * Binding for activity_crash_error: the views with ids and the bindable variable click.
 */
public abstract class ActivityCrashErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button btErrorDetails;

  @NonNull
  public final Button btRestart;

  /**
   * Handler that the click callbacks read at click time; while it is null, both buttons do
   * nothing.
   */
  @Bindable
  protected CrashErrorActivity.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the crash layout
   * passes 0.
   */
  protected ActivityCrashErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btErrorDetails, Button btRestart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btErrorDetails = btErrorDetails;
    this.btRestart = btRestart;
  }

  public abstract void setClick(@Nullable CrashErrorActivity.ProxyClick click);

  @Nullable
  public CrashErrorActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Inflates a new activity_crash_error tree; with attachToRoot true it is added to root.
   */
  @NonNull
  public static ActivityCrashErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrashErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCrashErrorBinding>inflateInternal(inflater, R.layout.activity_crash_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrashErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrashErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCrashErrorBinding>inflateInternal(inflater, R.layout.activity_crash_error, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_crash_error; the cast assumes the view came from
   * that layout.
   */
  public static ActivityCrashErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrashErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCrashErrorBinding)bind(component, view, R.layout.activity_crash_error);
  }
}
