/*
 * Binds the item_last_pick_detail_1 layout, a CardView holding a nested RecyclerView, an EditText
 * and a set of linear layouts and text views, to an object whose public final fields point at
 * those views. inflate creates the tree detached and optionally adds it to a parent. bind then
 * looks up each id in turn and either builds the binding or throws, naming the first id it could
 * not find. Once built, the binding gives callers the child list through childRecyclerView and
 * every other view through its field, with no further lookups.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemLastPickDetail1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A RecyclerView inside the card, so each card can host a list of its own; it is the first view
   * bind looks up.
   */
  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final EditText etActualPickNum;

  @NonNull
  public final TextView itemBatch;

  /**
   * In ItemInventoryDetailItemBinding the view with id item_root_view is a RelativeLayout, but
   * here it is a LinearLayout; code that handles both must use each binding's own field type.
   */
  @NonNull
  public final LinearLayout itemRootView;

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
   * Private; only bind calls it, after the null checks on every view.
   */
  private ItemLastPickDetail1Binding(@NonNull CardView rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull EditText etActualPickNum,
      @NonNull TextView itemBatch, @NonNull LinearLayout itemRootView, @NonNull LinearLayout llBatch,
      @NonNull LinearLayout llExpiryDate, @NonNull LinearLayout llForm, @NonNull LinearLayout llPick,
      @NonNull LinearLayout llPickTitle, @NonNull LinearLayout llSpec, @NonNull TextView tvAllPick,
      @NonNull TextView tvBatch, @NonNull TextView tvExpectPickCount, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvLocationName, @NonNull TextView tvPickState,
      @NonNull TextView tvShopBarcode, @NonNull TextView tvShopName, @NonNull TextView tvShopSpec,
      @NonNull TextView tvShopType) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.etActualPickNum = etActualPickNum;
    this.itemBatch = itemBatch;
    this.itemRootView = itemRootView;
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

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent's layout params and is not
   * attached.
   */
  @NonNull
  public static ItemLastPickDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastPickDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the CardView itself; with true it would return
    // parent, and bind would then search parent and cast it to CardView.
    View root = inflater.inflate(R.layout.item_last_pick_detail_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastPickDetail1Binding bind(@NonNull View rootView) {
    int id;
    // The first absent id ends the block. For example, if ll_expiryDate were missing, the five
    // lookups before it would succeed, the sixth would break out, and the message would name
    // ll_expiryDate.
    missingId: {
      id = R.id.child_recycler_view;
      RecyclerView childRecyclerView = rootView.findViewById(id);
      if (childRecyclerView == null) {
        break missingId;
      }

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
      LinearLayout itemRootView = rootView.findViewById(id);
      if (itemRootView == null) {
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

      // rootView must be a CardView; anything else throws ClassCastException here, and only after
      // every lookup has passed.
      return new ItemLastPickDetail1Binding((CardView) rootView, childRecyclerView, etActualPickNum,
          itemBatch, itemRootView, llBatch, llExpiryDate, llForm, llPick, llPickTitle, llSpec,
          tvAllPick, tvBatch, tvExpectPickCount, tvExpiryDate, tvLocationName, tvPickState,
          tvShopBarcode, tvShopName, tvShopSpec, tvShopType);
    }
    // getResourceName turns the int id into a name such as com.talnelin.pda.cwms:id/tv_shop_type for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with some views left
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
