/*
 * Holds typed references to the 23 named views of the item_last_receive_detail layout under its
 * CardView root, with no data-binding expressions. Among them are an editable EditText and a
 * RelativeLayout container. Both inflate overloads build the tree and pass its root to bind, which
 * resolves the views by id in a fixed order and hands them to the private constructor. A failed
 * lookup aborts the whole bind with an exception naming that id, so a returned holder never has a
 * null field.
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

public final class ItemLastReceiveDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it is a different view from itemRootView,
   * which is a RelativeLayout found beneath it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * An EditText, unlike the other text fields, so its content can change through user input after
   * binding.
   */
  @NonNull
  public final EditText etActualPickNum;

  @NonNull
  public final TextView itemBatch;

  /**
   * A RelativeLayout here, whereas the same-named field in the quick-pick detail holder is a
   * LinearLayout, so code shared between the two cannot treat them as one type.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final ImageView ivCopy;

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
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llSn;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvExpectPickCount;

  @NonNull
  public final TextView tvExpectPicked;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvShopBarcode;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private: bind is the only caller, and calls it only after every lookup has succeeded.
   */
  private ItemLastReceiveDetailBinding(@NonNull CardView rootView,
      @NonNull EditText etActualPickNum, @NonNull TextView itemBatch,
      @NonNull RelativeLayout itemRootView, @NonNull ImageView ivCopy, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBatch, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llGoodsType, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llReason, @NonNull LinearLayout llSn, @NonNull TextView tvBatch,
      @NonNull TextView tvCopy, @NonNull TextView tvExpectPickCount,
      @NonNull TextView tvExpectPicked, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvGoodsSpec, @NonNull TextView tvReason, @NonNull TextView tvShopBarcode,
      @NonNull TextView tvShopName, @NonNull TextView tvShopType, @NonNull TextView tvSn,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.etActualPickNum = etActualPickNum;
    this.itemBatch = itemBatch;
    this.itemRootView = itemRootView;
    this.ivCopy = ivCopy;
    this.ivIcon = ivIcon;
    this.llBatch = llBatch;
    this.llDate = llDate;
    this.llGoodsType = llGoodsType;
    this.llItem = llItem;
    this.llReason = llReason;
    this.llSn = llSn;
    this.tvBatch = tvBatch;
    this.tvCopy = tvCopy;
    this.tvExpectPickCount = tvExpectPickCount;
    this.tvExpectPicked = tvExpectPicked;
    this.tvExpiryDate = tvExpiryDate;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvReason = tvReason;
    this.tvShopBarcode = tvShopBarcode;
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
  public static ItemLastReceiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastReceiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new CardView instead of the parent, which is
    // what bind expects; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_last_receive_detail, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with NullPointerException, after inflation has
      // already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastReceiveDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.et_actual_pick_num;
      // findViewById searches rootView and its descendants; a view with this id but a different
      // class fails the implicit cast with ClassCastException instead of reaching the missing-view
      // path.
      EditText etActualPickNum = rootView.findViewById(id);
      if (etActualPickNum == null) {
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

      id = R.id.iv_copy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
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

      id = R.id.ll_reason;
      LinearLayout llReason = rootView.findViewById(id);
      if (llReason == null) {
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

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_expect_pick_count;
      TextView tvExpectPickCount = rootView.findViewById(id);
      if (tvExpectPickCount == null) {
        break missingId;
      }

      id = R.id.tv_expect_picked;
      TextView tvExpectPicked = rootView.findViewById(id);
      if (tvExpectPicked == null) {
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

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_shop_barcode;
      TextView tvShopBarcode = rootView.findViewById(id);
      if (tvShopBarcode == null) {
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

      // All 23 lookups succeeded; casting rootView to CardView means bind accepts only a root
      // whose class is CardView or a subclass of it.
      return new ItemLastReceiveDetailBinding((CardView) rootView,
          etActualPickNum, itemBatch, itemRootView, ivCopy, ivIcon, llBatch, llDate, llGoodsType,
          llItem, llReason, llSn, tvBatch, tvCopy, tvExpectPickCount, tvExpectPicked, tvExpiryDate,
          tvGoodsSpec, tvReason, tvShopBarcode, tvShopName, tvShopType, tvSn, tvStatus);
    }
    // For example, if tv_reason is missing, the first 17 lookups pass, id stays R.id.tv_reason,
    // and getResourceName gives its package:id/tv_reason form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the failed one are never looked up, so once the reported id is restored, another
    // missing view may surface on the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
