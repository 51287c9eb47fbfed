/*
 * Binds the item_container_return_order_detail layout, keeping its root LinearLayout and the tv_id
 * and tv_num TextViews. inflate inflates the layout, attaches it to a parent when asked, and
 * passes the root to bind. bind builds the binding only after both TextViews are found, and
 * getRoot returns the root that bind received.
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

public final class ItemContainerReturnOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNum;

  private ItemContainerReturnOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvId, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvId = tvId;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainerReturnOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout parameters and not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainerReturnOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_container_return_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainerReturnOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(R.id.tv_id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      // Both ids resolved; the root must be a LinearLayout for the cast.
      return new ItemContainerReturnOrderDetailBinding((LinearLayout) rootView, tvId, tvNum);
    }
    // For example, a layout without tv_num leaves id at R.id.tv_num after tv_id succeeds, and the
    // exception names tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
