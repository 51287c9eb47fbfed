/*
 * Wraps the item_last_review_detail_no_pic layout, whose root is a CardView, and keeps direct
 * references to eight child views so callers read them as fields instead of searching the tree.
 * Both inflate overloads end in bind, which looks up each child by id once and passes them all to
 * the private constructor. A binding object is built only after every lookup succeeds, so each
 * public field holds a real view. The references are set once and never reassigned.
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

public final class ItemLastReviewDetailNoPicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etScanedNum;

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

  /**
   * Private, so bind is the only caller and no instance can carry an unfound view.
   */
  private ItemLastReviewDetailNoPicBinding(@NonNull CardView rootView,
      @NonNull EditText etScanedNum, @NonNull LinearLayout itemRootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvExceptedNum, @NonNull TextView tvShopBarcode,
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
  public static ItemLastReviewDetailNoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root, so the
    // layout's root size attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastReviewDetailNoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false even when attaching lets the parent supply LayoutParams while
    // the call still returns the layout's own root rather than the parent; addView then attaches
    // it explicitly.
    View root = inflater.inflate(R.layout.item_last_review_detail_no_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastReviewDetailNoPicBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first one checked
      // is reported.
      id = R.id.et_scaned_num;
      EditText etScanedNum = rootView.findViewById(id);
      if (etScanedNum == null) {
        break missingId;
      }

      id = R.id.item_root_view;
      LinearLayout itemRootView = rootView.findViewById(id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_excepted_num;
      TextView tvExceptedNum = rootView.findViewById(id);
      if (tvExceptedNum == null) {
        break missingId;
      }

      id = R.id.tv_shop_barcode;
      TextView tvShopBarcode = rootView.findViewById(id);
      if (tvShopBarcode == null) {
        break missingId;
      }

      id = R.id.tv_shop_code;
      TextView tvShopCode = rootView.findViewById(id);
      if (tvShopCode == null) {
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

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemLastReviewDetailNoPicBinding((CardView) rootView, etScanedNum, itemRootView,
          ivIcon, tvExceptedNum, tvShopBarcode, tvShopCode, tvShopName, tvShopType);
    }
    // Reached only through a break: getResourceName turns the numeric id into its
    // "package:type/entry" form so the message names the view, e.g. "...:id/iv_icon" when the icon
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
