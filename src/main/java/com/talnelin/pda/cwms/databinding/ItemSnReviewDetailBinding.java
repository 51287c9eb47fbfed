/*
 * Binds the item_sn_review_detail card: a CardView root with a nested RecyclerView, a
 * LinearLayout, a delete icon and nine text views. inflate builds the card, attaches it when asked
 * and passes the root to bind. bind looks up the twelve child views by id in a fixed order. The
 * first missing id stops the search and becomes the text of a NullPointerException, so a returned
 * binding never carries a null field.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemSnReviewDetailBinding implements ViewBinding {
  /**
   * getRoot() returns this card; bind casts the incoming root to CardView, so the layout's top
   * element must be one.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A list nested inside each card; this binding sets no adapter or layout manager on it, so the
   * caller must.
   */
  @NonNull
  public final RecyclerView childRecyclerView;

  /**
   * Here item_root_view is a LinearLayout, while the item_shelving_task row binds the same id as a
   * RelativeLayout; each binding casts to its own layout's type.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPickOver;

  @NonNull
  public final TextView tvPickState;

  @NonNull
  public final TextView tvShopBarcode;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSpce;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so only bind creates instances, and only after all twelve views have been found.
   */
  private ItemSnReviewDetailBinding(@NonNull CardView rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull LinearLayout itemRootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvDate, @NonNull TextView tvItemCode,
      @NonNull TextView tvNum, @NonNull TextView tvPickOver, @NonNull TextView tvPickState,
      @NonNull TextView tvShopBarcode, @NonNull TextView tvShopName, @NonNull TextView tvSpce,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.itemRootView = itemRootView;
    this.ivDelete = ivDelete;
    this.tvDate = tvDate;
    this.tvItemCode = tvItemCode;
    this.tvNum = tvNum;
    this.tvPickOver = tvPickOver;
    this.tvPickState = tvPickState;
    this.tvShopBarcode = tvShopBarcode;
    this.tvShopName = tvShopName;
    this.tvSpce = tvSpce;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the card rather than the parent is returned and bound.
    View root = inflater.inflate(R.layout.item_sn_review_detail, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnReviewDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still naming the missing view; the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.child_recycler_view;
      RecyclerView childRecyclerView = rootView.findViewById(id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_root_view;
      LinearLayout itemRootView = rootView.findViewById(id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = rootView.findViewById(id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pick_over;
      TextView tvPickOver = rootView.findViewById(id);
      if (tvPickOver == null) {
        break missingId;
      }

      id = R.id.tv_pick_state;
      TextView tvPickState = rootView.findViewById(id);
      if (tvPickState == null) {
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

      // The id is spelled tv_spce in this layout, matching the field tvSpce.
      id = R.id.tv_spce;
      TextView tvSpce = rootView.findViewById(id);
      if (tvSpce == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the CardView cast throws ClassCastException
      // for any other root type.
      return new ItemSnReviewDetailBinding((CardView) rootView, childRecyclerView, itemRootView,
          ivDelete, tvDate, tvItemCode, tvNum, tvPickOver, tvPickState, tvShopBarcode, tvShopName,
          tvSpce, tvWeight);
    }
    // For example, if iv_delete is absent, the search stops at the third lookup and the message
    // ends in id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
