/*
 * Turns the item_last_pick_detail layout into an object holding typed references to its CardView
 * root and its 21 required child views. Both inflate methods build the view tree and then call
 * bind, which is the only path that constructs an instance. Bind looks up each id in a fixed order
 * and stops at the first one that is absent, so a returned binding has every field set. Nothing
 * here sets text, listeners or visibility.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemLastPickDetailBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final EditText etActualPickNum;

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
   * Private, so bind is the only caller, and bind passes only views it has already checked for
   * null.
   */
  private ItemLastPickDetailBinding(@NonNull CardView rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull EditText etActualPickNum,
      @NonNull TextView itemBatch, @NonNull LinearLayout itemRootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBatch, @NonNull LinearLayout llExpiryDate,
      @NonNull LinearLayout llForm, @NonNull LinearLayout llPick, @NonNull LinearLayout llPickTitle,
      @NonNull LinearLayout llSpec, @NonNull TextView tvAllPick, @NonNull TextView tvBatch,
      @NonNull TextView tvExpectPickCount, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvLocationName, @NonNull TextView tvPickState, @NonNull TextView tvShopBarcode,
      @NonNull TextView tvShopName, @NonNull TextView tvShopSpec, @NonNull TextView tvShopType) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.etActualPickNum = etActualPickNum;
    this.itemBatch = itemBatch;
    this.itemRootView = itemRootView;
    this.ivIcon = ivIcon;
    this.llBatch = llBatch;
    this.llExpiryDate = llExpiryDate;
    this.llForm = llForm;
    this.llPick = llPick;
    this.llPickTitle = llPickTitle;
    this.llSpec = llSpec;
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

  /**
   * Returns the same CardView that bind received; when attachToParent was false, the caller must
   * place it in a hierarchy.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so the root's layout_*
   * attributes are not applied.
   */
  @NonNull
  public static ItemLastPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate the root's layout params; attachToRoot is false, so the
    // view is added separately below.
    View root = inflater.inflate(R.layout.item_last_pick_detail, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id fails here with the exception bind throws.
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so the ids may sit at any depth, but
   * the root itself must be a CardView.
   */
  @NonNull
  public static ItemLastPickDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A break jumps past the return to the error path, so the code after this block runs only
    // after a lookup came back null.
    missingId: {
      // Lookups follow field order, so if several ids are missing, only the first in this sequence
      // is reported.
      id = R.id.child_recycler_view;
      RecyclerView childRecyclerView = rootView.findViewById(id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.etActualPickNum;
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
      LinearLayout itemRootView = rootView.findViewById(id);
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

      id = R.id.ll_expiryDate;
      LinearLayout llExpiryDate = rootView.findViewById(id);
      if (llExpiryDate == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = rootView.findViewById(id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.ll_pick;
      LinearLayout llPick = rootView.findViewById(id);
      if (llPick == null) {
        break missingId;
      }

      id = R.id.ll_pick_title;
      LinearLayout llPickTitle = rootView.findViewById(id);
      if (llPickTitle == null) {
        break missingId;
      }

      id = R.id.ll_spec;
      LinearLayout llSpec = rootView.findViewById(id);
      if (llSpec == null) {
        break missingId;
      }

      id = R.id.tv_allPick;
      TextView tvAllPick = rootView.findViewById(id);
      if (tvAllPick == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = rootView.findViewById(id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_expectPickCount;
      TextView tvExpectPickCount = rootView.findViewById(id);
      if (tvExpectPickCount == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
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

      id = R.id.tv_shop_spec;
      TextView tvShopSpec = rootView.findViewById(id);
      if (tvShopSpec == null) {
        break missingId;
      }

      id = R.id.tv_shop_type;
      TextView tvShopType = rootView.findViewById(id);
      if (tvShopType == null) {
        break missingId;
      }

      // Even when all 21 lookups pass, this cast throws ClassCastException if the root is not a
      // CardView.
      return new ItemLastPickDetailBinding((CardView) rootView, childRecyclerView, etActualPickNum,
          itemBatch, itemRootView, ivIcon, llBatch, llExpiryDate, llForm, llPick, llPickTitle,
          llSpec, tvAllPick, tvBatch, tvExpectPickCount, tvExpiryDate, tvLocationName, tvPickState,
          tvShopBarcode, tvShopName, tvShopSpec, tvShopType);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // tv_shop_type is absent, the first 20 checks pass, id equals R.id.tv_shop_type, and
    // getResourceName returns its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reported as a NullPointerException carrying the resource name, so the missing view
    // can be identified from the log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
