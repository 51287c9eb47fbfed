/*
 * Gives typed access to the views of the item_last_review_detail layout, whose root is a CardView,
 * using plain view binding. inflate inflates without attaching, adds the view to the parent only
 * on request, and passes the root to bind, which looks up eight children by id in a fixed order.
 * The binding is built only when every child is found; otherwise the first missing id ends the
 * call with a NullPointerException.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemLastReviewDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etScanedNum;

  /**
   * A LinearLayout inside the CardView root; getRoot returns the CardView, not this view.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvExceptedNum;

  @NonNull
  public final TextView tvShopBarcode;

  @NonNull
  public final TextView tvShopCode;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopType;

  private ItemLastReviewDetailBinding(@NonNull CardView rootView, @NonNull EditText etScanedNum,
      @NonNull LinearLayout itemRootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvExceptedNum, @NonNull TextView tvShopBarcode,
      @NonNull TextView tvShopCode, @NonNull TextView tvShopName, @NonNull TextView tvShopType) {
    this.rootView = rootView;
    this.etScanedNum = etScanedNum;
    this.itemRootView = itemRootView;
    this.ivIcon = ivIcon;
    this.tvExceptedNum = tvExceptedNum;
    this.tvShopBarcode = tvShopBarcode;
    this.tvShopCode = tvShopCode;
    this.tvShopName = tvShopName;
    this.tvShopType = tvShopType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CardView itself rather than parent, which
    // the cast in bind needs.
    View root = inflater.inflate(R.layout.item_last_review_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastReviewDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves the first missing view's id in it; if all
    // eight are found, the return inside the block ends the method.
    missingId: {
      id = R.id.et_scaned_num;
      EditText etScanedNum = rootView.findViewById(R.id.et_scaned_num);
      if (etScanedNum == null) {
        break missingId;
      }

      id = R.id.item_root_view;
      LinearLayout itemRootView = rootView.findViewById(R.id.item_root_view);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_excepted_num;
      TextView tvExceptedNum = rootView.findViewById(R.id.tv_excepted_num);
      if (tvExceptedNum == null) {
        break missingId;
      }

      id = R.id.tv_shop_barcode;
      TextView tvShopBarcode = rootView.findViewById(R.id.tv_shop_barcode);
      if (tvShopBarcode == null) {
        break missingId;
      }

      id = R.id.tv_shop_code;
      TextView tvShopCode = rootView.findViewById(R.id.tv_shop_code);
      if (tvShopCode == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_type;
      TextView tvShopType = rootView.findViewById(R.id.tv_shop_type);
      if (tvShopType == null) {
        break missingId;
      }

      // rootView must be the CardView root of the layout; passing a view of any other type fails
      // this cast with ClassCastException.
      return new ItemLastReviewDetailBinding((CardView) rootView, etScanedNum, itemRootView, ivIcon,
          tvExceptedNum, tvShopBarcode, tvShopCode, tvShopName, tvShopType);
    }
    // getResourceName throws Resources.NotFoundException if id has no name in these resources.
    // Otherwise the message names the view, for example "com.talnelin.pda.cwms:id/iv_icon".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; later ids in the order are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
