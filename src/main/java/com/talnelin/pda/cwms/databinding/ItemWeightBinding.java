/*
 * Maps the item_weight layout, whose root is a CardView, to typed fields for a title row and six
 * text labels, so callers can fill in order, receipt and expected amounts directly. Both inflate
 * overloads create the view tree and hand it to bind. bind finds each child by ID in a fixed
 * order. It then either builds the binding, whose references never change, or throws naming the
 * first missing ID. getRoot returns the card so it can be placed in a container or used as a list
 * item view.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemWeightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llPickTitle;

  @NonNull
  public final TextView tvExpectNum;

  @NonNull
  public final TextView tvExpectWeight;

  @NonNull
  public final TextView tvPickState;

  @NonNull
  public final TextView tvPurchaseOrder;

  @NonNull
  public final TextView tvReceiptId;

  @NonNull
  public final TextView tvSupplier;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null.
   */
  private ItemWeightBinding(@NonNull CardView rootView, @NonNull LinearLayout llPickTitle,
      @NonNull TextView tvExpectNum, @NonNull TextView tvExpectWeight,
      @NonNull TextView tvPickState, @NonNull TextView tvPurchaseOrder,
      @NonNull TextView tvReceiptId, @NonNull TextView tvSupplier) {
    this.rootView = rootView;
    this.llPickTitle = llPickTitle;
    this.tvExpectNum = tvExpectNum;
    this.tvExpectWeight = tvExpectWeight;
    this.tvPickState = tvPickState;
    this.tvPurchaseOrder = tvPurchaseOrder;
    this.tvReceiptId = tvReceiptId;
    this.tvSupplier = tvSupplier;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-specific layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is always false here and done below
    // only on request. Passing attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first miss. For example, if tv_expect_num is
    // absent, the break leaves id equal to R.id.tv_expect_num, and tv_expect_weight through
    // tv_supplier are never searched.
    missingId: {
      id = R.id.ll_pick_title;
      LinearLayout llPickTitle = rootView.findViewById(id);
      if (llPickTitle == null) {
        break missingId;
      }

      id = R.id.tv_expect_num;
      TextView tvExpectNum = rootView.findViewById(id);
      if (tvExpectNum == null) {
        break missingId;
      }

      id = R.id.tv_expect_weight;
      TextView tvExpectWeight = rootView.findViewById(id);
      if (tvExpectWeight == null) {
        break missingId;
      }

      id = R.id.tv_pick_state;
      TextView tvPickState = rootView.findViewById(id);
      if (tvPickState == null) {
        break missingId;
      }

      id = R.id.tv_purchase_order;
      TextView tvPurchaseOrder = rootView.findViewById(id);
      if (tvPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.tv_receipt_id;
      TextView tvReceiptId = rootView.findViewById(id);
      if (tvReceiptId == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = rootView.findViewById(id);
      if (tvSupplier == null) {
        break missingId;
      }

      // All child lookups have succeeded by now, so the only failure left is a ClassCastException
      // when the root is not a CardView.
      return new ItemWeightBinding((CardView) rootView, llPickTitle, tvExpectNum, tvExpectWeight,
          tvPickState, tvPurchaseOrder, tvReceiptId, tvSupplier);
    }
    // Only reached via a break, with id naming the missing view; getResourceName converts it to a
    // readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
