/*
 * Holds direct references to the views of the item_last_quick_pick_detail layout, whose root is a
 * CardView, without any data-binding expressions. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up each of the 19 named views by id and hands them to the
 * private constructor. If any lookup fails, it throws instead of returning a partly filled holder,
 * so callers get either a complete set of non-null views or an exception naming the first missing
 * id.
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

public final class ItemLastQuickPickDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it already typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is final and non-null because bind reaches the constructor only after all
   * lookups succeed.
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
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemLastQuickPickDetailBinding(@NonNull CardView rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull TextView itemBatch,
      @NonNull LinearLayout itemRootView, @NonNull ImageView ivIcon, @NonNull LinearLayout llForm,
      @NonNull LinearLayout llPick, @NonNull LinearLayout llPickTitle, @NonNull LinearLayout llSpec,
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
  public static ItemLastQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new CardView rather than the parent, which is
    // what bind needs; a given parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.item_last_quick_pick_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated root itself, so the CardView cast inside it holds for this
    // layout.
    return bind(root);
  }

  @NonNull
  public static ItemLastQuickPickDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // after it, with id still holding the id that failed.
    missingId: {
      id = R.id.child_recycler_view;
      // findViewById searches rootView and its descendants; the assignment casts to the declared
      // type, so a view with this id but another class throws ClassCastException here rather than
      // being reported as missing.
      RecyclerView childRecyclerView = rootView.findViewById(id);
      if (childRecyclerView == null) {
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

      id = R.id.tv_actual_pick_num;
      TextView tvActualPickNum = rootView.findViewById(id);
      if (tvActualPickNum == null) {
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

      // Reached only when all 19 lookups returned views; the cast means a root that is not a
      // CardView fails with ClassCastException.
      return new ItemLastQuickPickDetailBinding((CardView) rootView,
          childRecyclerView, itemBatch, itemRootView, ivIcon, llForm, llPick, llPickTitle, llSpec,
          tvActualPickNum, tvAllPick, tvBatch, tvExpectPickCount, tvExpiryDate, tvLocationName,
          tvPickState, tvShopBarcode, tvShopName, tvShopSpec, tvShopType);
    }
    // For example, if tv_shop_name is absent, the first 16 lookups pass, id is left at
    // R.id.tv_shop_name, and getResourceName turns it into its full package:id/tv_shop_name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, and the exception type is
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
