/*
 * Wraps the item_last_sn_pick_detail layout, a CardView root with twenty-one required child views:
 * a nested RecyclerView, an EditText, an ImageView, six LinearLayout groups and twelve TextViews.
 * Both inflate overloads create the tree and pass its root to bind, which resolves every child id
 * once and hands the results to the private constructor. Because a binding is produced only when
 * all twenty-one lookups succeed, every public field refers to a view inside this item. Callers
 * keep the binding, not the lookups, so later reads of a field cost no tree search.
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

public final class ItemLastSnPickDetailBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvSnFlag;

  /**
   * Private: only bind, after all lookups succeed, can create an instance, so no field is ever
   * left unset.
   */
  private ItemLastSnPickDetailBinding(@NonNull CardView rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull EditText etActualPickNum,
      @NonNull TextView itemBatch, @NonNull LinearLayout itemRootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBatch, @NonNull LinearLayout llExpiryDate, @NonNull LinearLayout llForm,
      @NonNull LinearLayout llPick, @NonNull LinearLayout llPickTitle, @NonNull LinearLayout llSpec,
      @NonNull TextView tvBatch, @NonNull TextView tvExpectPickCount, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvLocationName, @NonNull TextView tvPickState, @NonNull TextView tvShopBarcode,
      @NonNull TextView tvShopName, @NonNull TextView tvShopSpec, @NonNull TextView tvShopType,
      @NonNull TextView tvSnFlag) {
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
    this.tvBatch = tvBatch;
    this.tvExpectPickCount = tvExpectPickCount;
    this.tvExpiryDate = tvExpiryDate;
    this.tvLocationName = tvLocationName;
    this.tvPickState = tvPickState;
    this.tvShopBarcode = tvShopBarcode;
    this.tvShopName = tvShopName;
    this.tvShopSpec = tvShopSpec;
    this.tvShopType = tvShopType;
    this.tvSnFlag = tvSnFlag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastSnPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root without generated LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastSnPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the CardView root rather than the parent; when
    // attaching is requested, addView does it explicitly after LayoutParams have been built from
    // the parent.
    View root = inflater.inflate(R.layout.item_last_sn_pick_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same checks as a tree handed directly to bind.
    return bind(root);
  }

  @NonNull
  public static ItemLastSnPickDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups use findViewById on the whole subtree, so nesting depth does not matter; only the
      // ids do.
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

      // item_batch and tv_batch are separate ids, and both must be present for the binding to be
      // built.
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

      // Worked example: if both ll_batch and tv_batch are absent, the break happens here first, so
      // the exception names "...:id/ll_batch" and tv_batch is never checked.
      id = R.id.ll_batch;
      LinearLayout llBatch = rootView.findViewById(id);
      if (llBatch == null) {
        break missingId;
      }

      // The id is mixed case (ll_expiryDate) and must match the layout exactly; ll_expirydate
      // would not be found.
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

      // If the layout ever held two views with this id, findViewById returns the first one met in
      // its traversal and the other stays unbound.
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

      // The last lookup; the id is again mixed case (tv_snFlag).
      id = R.id.tv_snFlag;
      TextView tvSnFlag = rootView.findViewById(id);
      if (tvSnFlag == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order; because many share a type, swapping two
      // TextViews would still compile but bind the wrong views.
      return new ItemLastSnPickDetailBinding((CardView) rootView, childRecyclerView, etActualPickNum,
          itemBatch, itemRootView, ivIcon, llBatch, llExpiryDate, llForm, llPick, llPickTitle,
          llSpec, tvBatch, tvExpectPickCount, tvExpiryDate, tvLocationName, tvPickState,
          tvShopBarcode, tvShopName, tvShopSpec, tvShopType, tvSnFlag);
    }
    // Only reached through a break, with id still holding the last id tried, which is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name, so the failure points at the layout
    // rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
