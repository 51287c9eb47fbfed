/*
 * Wraps the item_inventory_detail_item layout, whose root is a CardView, in an object that holds a
 * direct reference to each of its child views that has an id. Callers get an instance from
 * inflate, which creates the view tree and passes it to bind, or from bind on a tree inflated
 * elsewhere. bind looks up every view once by id and throws if any is absent, so every public
 * field is non-null once an instance exists. The fields are final, so a holder can keep the
 * binding and reuse its views without repeating the lookups.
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

public final class ItemInventoryDetailItemBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; it is the very view bind was given, not a
   * looked-up child, which is why it is kept apart from the public fields.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etActualPickNum;

  @NonNull
  public final TextView itemBatch;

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
  public final LinearLayout llLotnumber;

  @NonNull
  public final LinearLayout llSn;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvExpectPickCount;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvLocationCode;

  @NonNull
  public final TextView tvLotnumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShopBarcode;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private ItemInventoryDetailItemBinding(@NonNull CardView rootView, @NonNull EditText etActualPickNum,
      @NonNull TextView itemBatch, @NonNull RelativeLayout itemRootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBatch, @NonNull LinearLayout llDate, @NonNull LinearLayout llGoodsType,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llLotnumber, @NonNull LinearLayout llSn,
      @NonNull TextView tvBatch, @NonNull TextView tvExpectPickCount, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvGoodsSpec, @NonNull TextView tvLocationCode, @NonNull TextView tvLotnumber,
      @NonNull TextView tvName, @NonNull TextView tvShopBarcode, @NonNull TextView tvShopType,
      @NonNull TextView tvSn, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.etActualPickNum = etActualPickNum;
    this.itemBatch = itemBatch;
    this.itemRootView = itemRootView;
    this.ivIcon = ivIcon;
    this.llBatch = llBatch;
    this.llDate = llDate;
    this.llGoodsType = llGoodsType;
    this.llItem = llItem;
    this.llLotnumber = llLotnumber;
    this.llSn = llSn;
    this.tvBatch = tvBatch;
    this.tvExpectPickCount = tvExpectPickCount;
    this.tvExpiryDate = tvExpiryDate;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvLocationCode = tvLocationCode;
    this.tvLotnumber = tvLotnumber;
    this.tvName = tvName;
    this.tvShopBarcode = tvShopBarcode;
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
  public static ItemInventoryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the layout's own CardView
    // instead of parent; parent is still used to build the root's layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_inventory_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryDetailItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a failed lookup it still names that view
    // for the message below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw; only a complete set of views reaches the return. Lookups run
    // in the order shown, so if both tv_name and tv_status were absent the message would name
    // tv_name, the first one tried.
    missingId: {
      id = R.id.et_actual_pick_num;
      // findViewById searches the whole subtree under rootView, so a view nested at any depth is
      // found; if an id appeared twice, the first match in traversal order would be bound.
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

      id = R.id.ll_lotnumber;
      LinearLayout llLotnumber = rootView.findViewById(id);
      if (llLotnumber == null) {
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

      id = R.id.tv_location_code;
      TextView tvLocationCode = rootView.findViewById(id);
      if (tvLocationCode == null) {
        break missingId;
      }

      id = R.id.tv_lotnumber;
      TextView tvLotnumber = rootView.findViewById(id);
      if (tvLotnumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shop_barcode;
      TextView tvShopBarcode = rootView.findViewById(id);
      if (tvShopBarcode == null) {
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

      // The cast is checked only at run time; a root of another type throws ClassCastException
      // here, after all the lookups have succeeded.
      return new ItemInventoryDetailItemBinding((CardView) rootView, etActualPickNum, itemBatch,
          itemRootView, ivIcon, llBatch, llDate, llGoodsType, llItem, llLotnumber, llSn, tvBatch,
          tvExpectPickCount, tvExpiryDate, tvGoodsSpec, tvLocationCode, tvLotnumber, tvName,
          tvShopBarcode, tvShopType, tvSn, tvStatus);
    }
    // Converts the numeric id to its resource name, e.g. com.talnelin.pda.cwms:id/tv_status, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised here, naming the layout's id, instead of surfacing later as a null
    // dereference in caller code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
