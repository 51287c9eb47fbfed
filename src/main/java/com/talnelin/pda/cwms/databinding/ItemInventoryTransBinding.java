/*
 * Holds direct references to the id-bearing child views of the item_inventory_trans layout, whose
 * root is a CardView. inflate builds the tree and passes it to bind. bind finds each view by id in
 * a fixed order and builds the object only when all are present; otherwise it throws with the
 * resource name of the first one missing. Every field is therefore non-null and final once an
 * instance exists.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemInventoryTransBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView, so the element with id et_reason may be any TextView subclass, EditText
   * included, but code using this field sees only TextView methods.
   */
  @NonNull
  public final TextView etReason;

  @NonNull
  public final TextView etType;

  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final LinearLayout llGoodsType;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewLocation;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOldLocation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Reached only from bind after every lookup succeeded, so no argument is null.
   */
  private ItemInventoryTransBinding(@NonNull CardView rootView, @NonNull TextView etReason,
      @NonNull TextView etType, @NonNull RelativeLayout itemRootView,
      @NonNull LinearLayout llGoodsType, @NonNull LinearLayout llItem, @NonNull TextView tvBarcode,
      @NonNull TextView tvCode, @NonNull TextView tvName, @NonNull TextView tvNewLocation,
      @NonNull TextView tvNum, @NonNull TextView tvOldLocation, @NonNull TextView tvStatus,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.etType = etType;
    this.itemRootView = itemRootView;
    this.llGoodsType = llGoodsType;
    this.llItem = llItem;
    this.tvBarcode = tvBarcode;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvNewLocation = tvNewLocation;
    this.tvNum = tvNum;
    this.tvOldLocation = tvOldLocation;
    this.tvStatus = tvStatus;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws; inflate is given false so
   * that it returns the new CardView rather than parent, which bind needs as its root.
   */
  @NonNull
  public static ItemInventoryTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inventory_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryTransBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw after this block while id still holds the failing
    // id, so the order of the lookups decides which view is reported when several are missing.
    missingId: {
      id = R.id.et_reason;
      TextView etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_type;
      TextView etType = rootView.findViewById(id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.item_root_view;
      RelativeLayout itemRootView = rootView.findViewById(id);
      if (itemRootView == null) {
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

      id = R.id.tv_barcode;
      TextView tvBarcode = rootView.findViewById(id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_location;
      TextView tvNewLocation = rootView.findViewById(id);
      if (tvNewLocation == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_old_location;
      TextView tvOldLocation = rootView.findViewById(id);
      if (tvOldLocation == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // rootView must be a CardView; any other root type passes all the lookups and then throws
      // ClassCastException at this cast.
      return new ItemInventoryTransBinding((CardView) rootView, etReason, etType, itemRootView,
          llGoodsType, llItem, tvBarcode, tvCode, tvName, tvNewLocation, tvNum, tvOldLocation,
          tvStatus, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.talnelin.pda.cwms:id/tv_submit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
