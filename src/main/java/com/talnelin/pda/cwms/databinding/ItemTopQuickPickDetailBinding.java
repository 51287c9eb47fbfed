/*
 * Gives typed access to the views of a quick-pick detail card: a CardView root holding a nested
 * RecyclerView, an ImageView, seven LinearLayouts and twelve TextViews. inflate builds
 * R.layout.item_top_quick_pick_detail and passes the tree to bind, and bind can also be called on
 * a tree built elsewhere. bind resolves twenty-one ids in a fixed sequence and throws on the first
 * one that is absent, so a binding that is returned has no null fields. getRoot exposes the card.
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

public final class ItemTopQuickPickDetailBinding implements ViewBinding {
  /**
   * The card itself, which is returned by getRoot and is distinct from itemRootView, which is
   * found inside it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This binding only holds the reference and sets no adapter or layout manager on the nested
   * list.
   */
  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final TextView itemBatch;

  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final LinearLayout llExpiryDate;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llPick;

  @NonNull
  public final LinearLayout llPickTitle;

  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final TextView tvActualPickNum;

  @NonNull
  public final TextView tvAllPick;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvExpectPickCount;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvPickState;

  @NonNull
  public final TextView tvShopBarcode;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopSpec;

  @NonNull
  public final TextView tvShopType;

  /**
   * Private, so instances come only from bind, after all twenty-one lookups have returned non-null
   * views.
   */
  private ItemTopQuickPickDetailBinding(@NonNull CardView rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull TextView itemBatch,
      @NonNull LinearLayout itemRootView, @NonNull ImageView ivIcon, @NonNull LinearLayout llBatch,
      @NonNull LinearLayout llExpiryDate, @NonNull LinearLayout llForm, @NonNull LinearLayout llPick,
      @NonNull LinearLayout llPickTitle, @NonNull LinearLayout llSpec,
      @NonNull TextView tvActualPickNum, @NonNull TextView tvAllPick, @NonNull TextView tvBatch,
      @NonNull TextView tvExpectPickCount, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvLocationName, @NonNull TextView tvPickState,
      @NonNull TextView tvShopBarcode, @NonNull TextView tvShopName, @NonNull TextView tvShopSpec,
      @NonNull TextView tvShopType) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.itemBatch = itemBatch;
    this.itemRootView = itemRootView;
    this.ivIcon = ivIcon;
    this.llBatch = llBatch;
    this.llExpiryDate = llExpiryDate;
    this.llForm = llForm;
    this.llPick = llPick;
    this.llPickTitle = llPickTitle;
    this.llSpec = llSpec;
    this.tvActualPickNum = tvActualPickNum;
    this.tvAllPick = tvAllPick;
    this.tvBatch = tvBatch;
    this.tvExpectPickCount = tvExpectPickCount;
    this.tvExpiryDate = tvExpiryDate;
    this.tvLocationName = tvLocationName;
    this.tvPickState = tvPickState;
    this.tvShopBarcode = tvShopBarcode;
    this.tvShopName = tvShopName;
    this.tvShopSpec = tvShopSpec;
    this.tvShopType = tvShopType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the card. Attaching is then
    // decided by the flag below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_top_quick_pick_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopQuickPickDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run in this order and stop at the first failure, so a layout lacking several views
      // reports only the earliest. For example, if both ll_batch and tv_shop_type are missing, the
      // message names ll_batch.
      id = R.id.child_recycler_view;
      // findViewById returns the first match in rootView's subtree. A view with this id but of
      // another class raises a ClassCastException rather than the missing-view message.
      RecyclerView childRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_batch;
      TextView itemBatch = (TextView) rootView.findViewById(id);
      if (itemBatch == null) {
        break missingId;
      }

      // itemRootView is looked up by id inside the card, not taken from rootView itself.
      id = R.id.item_root_view;
      LinearLayout itemRootView = (LinearLayout) rootView.findViewById(id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_batch;
      LinearLayout llBatch = (LinearLayout) rootView.findViewById(id);
      if (llBatch == null) {
        break missingId;
      }

      // The resource name is ll_expiryDate in mixed case, and R.id must match that exact spelling
      // in the layout.
      id = R.id.ll_expiryDate;
      LinearLayout llExpiryDate = (LinearLayout) rootView.findViewById(id);
      if (llExpiryDate == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = (LinearLayout) rootView.findViewById(id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.ll_pick;
      LinearLayout llPick = (LinearLayout) rootView.findViewById(id);
      if (llPick == null) {
        break missingId;
      }

      id = R.id.ll_pick_title;
      LinearLayout llPickTitle = (LinearLayout) rootView.findViewById(id);
      if (llPickTitle == null) {
        break missingId;
      }

      id = R.id.ll_spec;
      LinearLayout llSpec = (LinearLayout) rootView.findViewById(id);
      if (llSpec == null) {
        break missingId;
      }

      id = R.id.tv_actual_pick_num;
      TextView tvActualPickNum = (TextView) rootView.findViewById(id);
      if (tvActualPickNum == null) {
        break missingId;
      }

      // The same applies to tv_allPick, which is spelled in mixed case unlike its neighbours.
      id = R.id.tv_allPick;
      TextView tvAllPick = (TextView) rootView.findViewById(id);
      if (tvAllPick == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = (TextView) rootView.findViewById(id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_expect_pick_count;
      TextView tvExpectPickCount = (TextView) rootView.findViewById(id);
      if (tvExpectPickCount == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = (TextView) rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      // Each lookup first overwrites id, so after a break id still holds the name of the view that
      // was not found.
      id = R.id.tv_location_name;
      TextView tvLocationName = (TextView) rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_pick_state;
      TextView tvPickState = (TextView) rootView.findViewById(id);
      if (tvPickState == null) {
        break missingId;
      }

      id = R.id.tv_shop_barcode;
      TextView tvShopBarcode = (TextView) rootView.findViewById(id);
      if (tvShopBarcode == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_spec;
      TextView tvShopSpec = (TextView) rootView.findViewById(id);
      if (tvShopSpec == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id holds R.id.tv_shop_type, which produces the
      // message shown below.
      id = R.id.tv_shop_type;
      TextView tvShopType = (TextView) rootView.findViewById(id);
      if (tvShopType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must itself be a CardView, or this cast
      // throws a ClassCastException.
      return new ItemTopQuickPickDetailBinding((CardView) rootView, childRecyclerView, itemBatch,
          itemRootView, ivIcon, llBatch, llExpiryDate, llForm, llPick, llPickTitle, llSpec,
          tvActualPickNum, tvAllPick, tvBatch, tvExpectPickCount, tvExpiryDate, tvLocationName,
          tvPickState, tvShopBarcode, tvShopName, tvShopSpec, tvShopType);
    }
    // Example message: "Missing required view with ID: com.talnelin.pda.cwms:id/tv_shop_type".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, so the failing id can be read from the message
    // without mapping the int back by hand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
