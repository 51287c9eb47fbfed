/*
 * Wraps one item_return_list view tree, a CardView root with 23 child views, and keeps each child
 * as a final field. Both inflate overloads create the tree and pass it to bind. bind looks the 23
 * children up by id in a fixed order: ImageViews and the input field first, then the LinearLayout
 * rows, then the TextViews. It builds the binding only when every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id, so later gaps stay unreported until
 * that one is resolved.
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

public final class ItemReturnListBinding implements ViewBinding {
  /**
   * Unlike the other row bindings, the root here is a CardView, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etActualPickNum;

  @NonNull
  public final TextView itemBatch;

  /**
   * Found by id rather than taken from the root. A CardView root that carried this id would fail
   * the RelativeLayout typing with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final LinearLayout llCustomer;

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
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDel;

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

  /**
   * Called only from bind once all 23 lookups succeeded, so every argument is non-null.
   */
  private ItemReturnListBinding(@NonNull CardView rootView, @NonNull EditText etActualPickNum,
      @NonNull TextView itemBatch, @NonNull RelativeLayout itemRootView,
      @NonNull ImageView ivCustomer, @NonNull ImageView ivGoods, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBatch, @NonNull LinearLayout llCustomer, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llGoodsType, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llReason, @NonNull LinearLayout llSn, @NonNull TextView tvBatch,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDel, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvGoodsSpec, @NonNull TextView tvReason, @NonNull TextView tvShopBarcode,
      @NonNull TextView tvShopName, @NonNull TextView tvShopType, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.etActualPickNum = etActualPickNum;
    this.itemBatch = itemBatch;
    this.itemRootView = itemRootView;
    this.ivCustomer = ivCustomer;
    this.ivGoods = ivGoods;
    this.ivIcon = ivIcon;
    this.llBatch = llBatch;
    this.llCustomer = llCustomer;
    this.llDate = llDate;
    this.llGoodsType = llGoodsType;
    this.llItem = llItem;
    this.llReason = llReason;
    this.llSn = llSn;
    this.tvBatch = tvBatch;
    this.tvCustomerName = tvCustomerName;
    this.tvDel = tvDel;
    this.tvExpiryDate = tvExpiryDate;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvReason = tvReason;
    this.tvShopBarcode = tvShopBarcode;
    this.tvShopName = tvShopName;
    this.tvShopType = tvShopType;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching happens separately. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_return_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so a break leaves it on the failing view. For example,
    // a layout missing both ll_sn and tv_sn stops at ll_sn, because it is checked first, and only
    // ll_sn is named.
    missingId: {
      id = R.id.et_actual_pick_num;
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

      id = R.id.iv_customer;
      ImageView ivCustomer = rootView.findViewById(id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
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

      id = R.id.ll_customer;
      LinearLayout llCustomer = rootView.findViewById(id);
      if (llCustomer == null) {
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

      id = R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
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

      // The last check. Passing it means all 23 lookups returned non-null.
      id = R.id.tv_sn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even though every child
      // was found.
      return new ItemReturnListBinding((CardView) rootView, etActualPickNum, itemBatch, itemRootView,
          ivCustomer, ivGoods, ivIcon, llBatch, llCustomer, llDate, llGoodsType, llItem, llReason,
          llSn, tvBatch, tvCustomerName, tvDel, tvExpiryDate, tvGoodsSpec, tvReason, tvShopBarcode,
          tvShopName, tvShopType, tvSn);
    }
    // Converts the id the block stopped on into its "package:id/name" resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
