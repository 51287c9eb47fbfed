/*
 * Binds the item_container_shelving_list layout through the data-binding runtime, exposing a root
 * LinearLayout and five TextViews as public fields. Construction happens only in a concrete
 * subclass reached through ViewDataBinding, never directly from callers. Each non-deprecated
 * factory reads DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload with
 * an explicit component, and those call inflateInternal or the base bind with
 * item_container_shelving_list. No other state or behaviour is added here.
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

public abstract class ItemContainerShelvingListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView tvContainerCode;

  @NonNull
  public final TextView tvContainerStatus;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvRecommendLocation;

  @NonNull
  public final TextView tvShelvedCount;

  /**
   * The _localFieldCount argument goes to the superclass unchanged; the view parameters must
   * follow this exact order because the subclass passes them positionally.
   */
  protected ItemContainerShelvingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemRootView, TextView tvContainerCode,
      TextView tvContainerStatus, TextView tvGoodsCount, TextView tvRecommendLocation,
      TextView tvShelvedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRootView = itemRootView;
    this.tvContainerCode = tvContainerCode;
    this.tvContainerStatus = tvContainerStatus;
    this.tvGoodsCount = tvGoodsCount;
    this.tvRecommendLocation = tvRecommendLocation;
    this.tvShelvedCount = tvShelvedCount;
  }

  @NonNull
  public static ItemContainerShelvingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers using this overload get the app-wide default component, set or not, with root and
    // attachToRoot untouched.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerShelvingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment to root follows attachToRoot; passing false with a non-null root only lends
    // layout parameters.
    return ViewDataBinding.<ItemContainerShelvingListBinding>inflateInternal(inflater, R.layout.item_container_shelving_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContainerShelvingListBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form, forwarding to the overload that fixes root to null and attachToRoot to
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerShelvingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContainerShelvingListBinding>inflateInternal(inflater, R.layout.item_container_shelving_list, null, false, component);
  }

  public static ItemContainerShelvingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContainerShelvingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime looks up the binding by layout id, so a view from any other layout will not
    // yield this type.
    return (ItemContainerShelvingListBinding)bind(component, view, R.layout.item_container_shelving_list);
  }
}
