/*
 * Binds the item_shelving_task card layout, giving typed fields for its 22 child views plus the
 * CardView root. inflate builds the view tree, attaches it to the parent only when asked, and
 * passes the root to bind. bind looks up each view by id in a fixed order and builds the binding
 * only if every lookup succeeds. A layout missing any of these ids fails at bind time with a
 * NullPointerException naming that id, so every public field of a returned binding is non-null.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemShelvingTaskBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(); bind casts the incoming view to CardView, so the
   * layout's top element has to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The only editable field in this row; the rest are text, image and layout containers.
   */
  @NonNull
  public final EditText etActualPickNum;

  @NonNull
  public final TextView etShopDate;

  @NonNull
  public final TextView itemBatch;

  /**
   * A RelativeLayout inside the card, separate from the CardView held in rootView.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llGoodsType;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llSn;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvExpectPickCount;

  @NonNull
  public final TextView tvExpectShelvedCount;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvShopBarcode;

  @NonNull
  public final TextView tvShopBatch;

  @NonNull
  public final TextView tvShopLocation;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which calls it after all 22 lookups have returned
   * views.
   */
  private ItemShelvingTaskBinding(@NonNull CardView rootView, @NonNull EditText etActualPickNum,
      @NonNull TextView etShopDate, @NonNull TextView itemBatch,
      @NonNull RelativeLayout itemRootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBatch, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llGoodsType, @NonNull LinearLayout llItem, @NonNull LinearLayout llSn,
      @NonNull TextView tvBatch, @NonNull TextView tvExpectPickCount,
      @NonNull TextView tvExpectShelvedCount, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvGoodsSpec, @NonNull TextView tvShopBarcode,
      @NonNull TextView tvShopBatch, @NonNull TextView tvShopLocation,
      @NonNull TextView tvShopName, @NonNull TextView tvShopType, @NonNull TextView tvSn,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.etActualPickNum = etActualPickNum;
    this.etShopDate = etShopDate;
    this.itemBatch = itemBatch;
    this.itemRootView = itemRootView;
    this.ivIcon = ivIcon;
    this.llBatch = llBatch;
    this.llDate = llDate;
    this.llGoodsType = llGoodsType;
    this.llItem = llItem;
    this.llSn = llSn;
    this.tvBatch = tvBatch;
    this.tvExpectPickCount = tvExpectPickCount;
    this.tvExpectShelvedCount = tvExpectShelvedCount;
    this.tvExpiryDate = tvExpiryDate;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvShopBarcode = tvShopBarcode;
    this.tvShopBatch = tvShopBatch;
    this.tvShopLocation = tvShopLocation;
    this.tvShopName = tvShopName;
    this.tvShopType = tvShopType;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelvingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelvingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card itself; with true it would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_shelving_task, parent, false);
    // Attaching here requires a non-null parent; addView then adds the card as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelvingTaskBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a failed lookup it still holds that id for the error
    // message.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; lookups after the failing one are not run.
    missingId: {
      id = R.id.et_actual_pick_num;
      // findViewById searches the root and all its descendants and returns null when no view has
      // the id. The result is cast to EditText by type inference, so a different view class under
      // this id throws ClassCastException.
      EditText etActualPickNum = rootView.findViewById(id);
      if (etActualPickNum == null) {
        break missingId;
      }

      id = R.id.et_shop_date;
      TextView etShopDate = rootView.findViewById(id);
      if (etShopDate == null) {
        break missingId;
      }

      id = R.id.item_batch;
      TextView itemBatch = rootView.findViewById(id);
      if (itemBatch == null) {
        break missingId;
      }

      id = R.id.item_root_view;
      RelativeLayout itemRootView = rootView.findViewById(id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_batch;
      LinearLayout llBatch = rootView.findViewById(id);
      if (llBatch == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_goods_type;
      LinearLayout llGoodsType = rootView.findViewById(id);
      if (llGoodsType == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_sn;
      LinearLayout llSn = rootView.findViewById(id);
      if (llSn == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = rootView.findViewById(id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_expect_pick_count;
      TextView tvExpectPickCount = rootView.findViewById(id);
      if (tvExpectPickCount == null) {
        break missingId;
      }

      id = R.id.tv_expect_shelved_count;
      TextView tvExpectShelvedCount = rootView.findViewById(id);
      if (tvExpectShelvedCount == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = rootView.findViewById(id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_shop_barcode;
      TextView tvShopBarcode = rootView.findViewById(id);
      if (tvShopBarcode == null) {
        break missingId;
      }

      id = R.id.tv_shop_batch;
      TextView tvShopBatch = rootView.findViewById(id);
      if (tvShopBatch == null) {
        break missingId;
      }

      id = R.id.tv_shop_location;
      TextView tvShopLocation = rootView.findViewById(id);
      if (tvShopLocation == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_type;
      TextView tvShopType = rootView.findViewById(id);
      if (tvShopType == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemShelvingTaskBinding((CardView) rootView, etActualPickNum, etShopDate,
          itemBatch, itemRootView, ivIcon, llBatch, llDate, llGoodsType, llItem, llSn, tvBatch,
          tvExpectPickCount, tvExpectShelvedCount, tvExpiryDate, tvGoodsSpec, tvShopBarcode,
          tvShopBatch, tvShopLocation, tvShopName, tvShopType, tvSn, tvStatus);
    }
    // getResourceName turns the numeric id into its full name. For example, when tv_status is
    // absent, id equals R.id.tv_status and the message ends in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here exposes a layout mismatch at bind time instead of leaving a null field to be
    // hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
