/*
 * Binds the item_cancel_verify_list layout through the data-binding runtime and exposes its root
 * LinearLayout and two TextViews as public fields. The abstract class only holds view references,
 * and ViewDataBinding builds the concrete instance behind the static factories. Each short inflate
 * or bind overload fetches DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that takes an explicit component, so every path ends on the same layout id.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public abstract class ItemCancelVerifyListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView tvExpressCode;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only a concrete subclass calls this; the superclass keeps the component, root and local field
   * count, and the three final view fields are set once here.
   */
  protected ItemCancelVerifyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRootView, TextView tvExpressCode, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRootView = itemRootView;
    this.tvExpressCode = tvExpressCode;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemCancelVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever the app has registered with DataBindingUtil, so this and
    // the four-argument overload differ only in who picks the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCancelVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so root receives the inflated view only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemCancelVerifyListBinding>inflateInternal(inflater, R.layout.item_cancel_verify_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCancelVerifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCancelVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCancelVerifyListBinding>inflateInternal(inflater, R.layout.item_cancel_verify_list, null, false, component);
  }

  public static ItemCancelVerifyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCancelVerifyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning this binding type for item_cancel_verify_list, so
    // the view passed in must come from that layout.
    return (ItemCancelVerifyListBinding)bind(component, view, R.layout.item_cancel_verify_list);
  }
}
