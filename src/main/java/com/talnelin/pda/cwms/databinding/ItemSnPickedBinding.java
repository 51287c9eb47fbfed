/*
 * Binds the item_sn_picked row: a LinearLayout root with an inner llItem container and three text
 * views. inflate builds the row, attaches it to the parent only when asked and passes the root to
 * bind. bind checks the four ids in order and throws a NullPointerException naming the first
 * missing one, so every field of a returned binding is set.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemSnPickedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvExpressCode;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPicked;

  private ItemSnPickedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvExpressCode, @NonNull TextView tvOrderId, @NonNull TextView tvPicked) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvExpressCode = tvExpressCode;
    this.tvOrderId = tvOrderId;
    this.tvPicked = tvPicked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnPickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnPickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row, not the parent, reaches bind; when attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sn_picked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnPickedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_express_code;
      TextView tvExpressCode = rootView.findViewById(id);
      if (tvExpressCode == null) {
        break missingId;
      }

      // Uses tv_order_id, while the item_sn_detail row uses tv_orderId; the two are distinct
      // resources.
      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_picked;
      TextView tvPicked = rootView.findViewById(id);
      if (tvPicked == null) {
        break missingId;
      }

      return new ItemSnPickedBinding((LinearLayout) rootView, llItem, tvExpressCode, tvOrderId,
          tvPicked);
    }
    // For example, with tv_picked absent, id is R.id.tv_picked and the message ends in
    // id/tv_picked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
