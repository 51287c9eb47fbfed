/*
 * Binds the view_head_replenished_order_info layout, which is inflated straight into a
 * caller-supplied parent instead of under a root of its own. inflate adds the layout's content to
 * that parent and then binds against the parent itself, so getRoot returns the container rather
 * than a LinearLayout. bind looks up seven views by ID in a fixed order and builds the instance
 * only if every one is present; otherwise it throws an exception naming the first missing ID.
 * Because the parent is the root, each lookup covers everything under that parent.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

import java.util.Objects;

public final class ViewHeadReplenishedOrderInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNeedConut;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvReplenishedBatchNum;

  @NonNull
  public final TextView tvReplenishedOrderCount;

  private ViewHeadReplenishedOrderInfoBinding(@NonNull View rootView,
      @NonNull LinearLayout itemRootView, @NonNull TextView tvCustomerName,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNeedConut, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvReplenishedBatchNum, @NonNull TextView tvReplenishedOrderCount) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.tvCustomerName = tvCustomerName;
    this.tvGoodsName = tvGoodsName;
    this.tvNeedConut = tvNeedConut;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReplenishedBatchNum = tvReplenishedBatchNum;
    this.tvReplenishedOrderCount = tvReplenishedOrderCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadReplenishedOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent", because this layout has no standalone root and
    // cannot be inflated without a container.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the content to parent. Its return
    // value is ignored, and parent is passed to bind so that getRoot yields the container.
    inflater.inflate(R.layout.view_head_replenished_order_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHeadReplenishedOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked from item_root_view through tv_replenished_order_count. id holds the one
    // being sought, so the first null lookup leaves the block with that ID ready for the error
    // message.
    missingId: {
      id = R.id.item_root_view;
      LinearLayout itemRootView = (LinearLayout) rootView.findViewById(id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = (TextView) rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_need_conut;
      TextView tvNeedConut = (TextView) rootView.findViewById(id);
      if (tvNeedConut == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_replenished_batch_num;
      TextView tvReplenishedBatchNum = (TextView) rootView.findViewById(id);
      if (tvReplenishedBatchNum == null) {
        break missingId;
      }

      id = R.id.tv_replenished_order_count;
      TextView tvReplenishedOrderCount = (TextView) rootView.findViewById(id);
      if (tvReplenishedOrderCount == null) {
        break missingId;
      }

      // rootView is not cast here, unlike in the other bindings, so any View type is accepted as
      // the root.
      return new ViewHeadReplenishedOrderInfoBinding(rootView, itemRootView, tvCustomerName,
          tvGoodsName, tvNeedConut, tvOrderStatus, tvReplenishedBatchNum, tvReplenishedOrderCount);
    }
    // Reached only when a lookup returned null; it resolves that ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
