/*
 * Wraps the item_multiple_review_detail layout, a CardView root holding twelve required children:
 * a nested RecyclerView, an EditText, an ImageView, a LinearLayout and eight TextViews. The
 * inflate overloads build the view tree and pass its root to bind, which resolves each id once in
 * a fixed order and calls the private constructor only when all are found. Callers then read the
 * views as final fields and reach the root through getRoot.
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

public final class ItemMultipleReviewDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final EditText etActualPickNum;

  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvExceptedNum;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvPackedNum;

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

  /**
   * Private, so instances come only from bind and every field refers to a found view.
   */
  private ItemMultipleReviewDetailBinding(@NonNull CardView rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull EditText etActualPickNum,
      @NonNull LinearLayout itemRootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvExceptedNum, @NonNull TextView tvItemCode, @NonNull TextView tvPackedNum,
      @NonNull TextView tvPickOver, @NonNull TextView tvPickState, @NonNull TextView tvShopBarcode,
      @NonNull TextView tvShopName, @NonNull TextView tvSpce) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.etActualPickNum = etActualPickNum;
    this.itemRootView = itemRootView;
    this.ivIcon = ivIcon;
    this.tvExceptedNum = tvExceptedNum;
    this.tvItemCode = tvItemCode;
    this.tvPackedNum = tvPackedNum;
    this.tvPickOver = tvPickOver;
    this.tvPickState = tvPickState;
    this.tvShopBarcode = tvShopBarcode;
    this.tvShopName = tvShopName;
    this.tvSpce = tvSpce;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, which leaves the root without generated LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the CardView root; addView handles attaching when
    // requested, after LayoutParams come from the parent.
    View root = inflater.inflate(R.layout.item_multiple_review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleReviewDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // findViewById searches the whole subtree, so these ids may sit at any depth inside the
      // card.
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

      // Worked example: if tv_excepted_num and tv_pick_over are both absent, the break happens
      // here, so the message names tv_excepted_num and tv_pick_over is never looked up.
      id = R.id.tv_excepted_num;
      TextView tvExceptedNum = rootView.findViewById(id);
      if (tvExceptedNum == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = rootView.findViewById(id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_packed_num;
      TextView tvPackedNum = rootView.findViewById(id);
      if (tvPackedNum == null) {
        break missingId;
      }

      id = R.id.tv_pick_over;
      TextView tvPickOver = rootView.findViewById(id);
      if (tvPickOver == null) {
        break missingId;
      }

      // Should the id occur twice in the tree, the first match found by findViewById is bound and
      // the other is ignored.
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

      // The last lookup; only after it succeeds is the binding constructed.
      id = R.id.tv_spce;
      TextView tvSpce = rootView.findViewById(id);
      if (tvSpce == null) {
        break missingId;
      }

      // The cast requires a CardView root, and the arguments must keep the constructor's order,
      // since same-typed TextViews would compile if swapped but bind the wrong views.
      return new ItemMultipleReviewDetailBinding((CardView) rootView, childRecyclerView,
          etActualPickNum, itemRootView, ivIcon, tvExceptedNum, tvItemCode, tvPackedNum,
          tvPickOver, tvPickState, tvShopBarcode, tvShopName, tvSpce);
    }
    // Reached only after a break, with id holding the one lookup that failed; its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
