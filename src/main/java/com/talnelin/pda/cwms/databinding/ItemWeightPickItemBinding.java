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

/**
 * Binds the item_weight_pick_item layout, a CardView with a title row and three text labels, to
 * typed fields. inflate creates the views and calls bind. bind looks up the four children by ID in
 * order and throws on the first one missing. getRoot returns the card for use as a list item or
 * child view.
 */
public final class ItemWeightPickItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llPickTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPickState;

  @NonNull
  public final TextView tvReceiptId;

  /**
   * Private; bind creates instances only after confirming all four children are present.
   */
  private ItemWeightPickItemBinding(@NonNull CardView rootView, @NonNull LinearLayout llPickTitle,
      @NonNull TextView tvName, @NonNull TextView tvPickState, @NonNull TextView tvReceiptId) {
    this.rootView = rootView;
    this.llPickTitle = llPickTitle;
    this.tvName = tvName;
    this.tvPickState = tvPickState;
    this.tvReceiptId = tvReceiptId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightPickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the root is added by hand below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_weight_pick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightPickItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first missing ID; if tv_pick_state is absent, id names it and tv_receipt_id is
    // never searched.
    missingId: {
      id = R.id.ll_pick_title;
      LinearLayout llPickTitle = rootView.findViewById(id);
      if (llPickTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pick_state;
      TextView tvPickState = rootView.findViewById(id);
      if (tvPickState == null) {
        break missingId;
      }

      id = R.id.tv_receipt_id;
      TextView tvReceiptId = rootView.findViewById(id);
      if (tvReceiptId == null) {
        break missingId;
      }

      // All lookups succeeded; the CardView cast throws ClassCastException if the root is some
      // other view.
      return new ItemWeightPickItemBinding((CardView) rootView, llPickTitle, tvName, tvPickState,
          tvReceiptId);
    }
    // Only reached after a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
