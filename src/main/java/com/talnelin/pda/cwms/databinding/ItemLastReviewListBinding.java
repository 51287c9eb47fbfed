/*
 * Declares the data-binding type for the item_last_review_list layout: an abstract ViewDataBinding
 * whose eight view references arrive through the protected constructor from a subclass. The
 * factory methods without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or
 * bind with this layout's id. Callers therefore obtain the concrete instance only through these
 * factories, typed as this class.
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

public abstract class ItemLastReviewListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEntityType;

  @NonNull
  public final TextView tvExpectedCount;

  @NonNull
  public final TextView tvPickId;

  @NonNull
  public final TextView tvPolicyType;

  @NonNull
  public final TextView tvReceivedCount;

  @NonNull
  public final TextView tvRemark;

  /**
   * The binding component, root view and local field count go straight to ViewDataBinding; only
   * the view references are stored here, and they are final.
   */
  protected ItemLastReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRootView, TextView tvCustomerName, TextView tvEntityType,
      TextView tvExpectedCount, TextView tvPickId, TextView tvPolicyType,
      TextView tvReceivedCount, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRootView = itemRootView;
    this.tvCustomerName = tvCustomerName;
    this.tvEntityType = tvEntityType;
    this.tvExpectedCount = tvExpectedCount;
    this.tvPickId = tvPickId;
    this.tvPolicyType = tvPolicyType;
    this.tvReceivedCount = tvReceivedCount;
    this.tvRemark = tvRemark;
  }

  @NonNull
  public static ItemLastReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not use the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLastReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is forwarded to the library unchanged instead
    // of being handled with an explicit addView.
    return ViewDataBinding.<ItemLastReviewListBinding>inflateInternal(inflater, R.layout.item_last_review_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLastReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as above with no parent and no attaching, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLastReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLastReviewListBinding>inflateInternal(inflater, R.layout.item_last_review_list, null, false, component);
  }

  @NonNull
  public static ItemLastReviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLastReviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding; the cast assumes the view came from
    // item_last_review_list, and a view from another layout fails here.
    return (ItemLastReviewListBinding)bind(component, view, R.layout.item_last_review_list);
  }
}
