/*
 * Binds the list_item_wall_detail row: a LinearLayout root with item code, item name and number
 * text views. Each inflate path feeds the new root to bind, which resolves tv_itemCode,
 * tv_itemName and tv_num in that order. The first missing one stops the lookups, and its resource
 * name goes into the NullPointerException message.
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

public final class ListItemWallDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvNum;

  private ListItemWallDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemCode,
      @NonNull TextView tvItemName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false for the inflater, so a parent yields only layout params; the later
    // addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_wall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWallDetailBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be named in the exception.
    int id;
    // Example: a row lacking only tv_num passes the first two checks, breaks at the third with id
    // set to R.id.tv_num, and the message names that resource.
    missingId: {
      id = R.id.tv_itemCode;
      TextView tvItemCode = rootView.findViewById(id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ListItemWallDetailBinding((LinearLayout) rootView, tvItemCode, tvItemName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
