/*
 * Binds the list_item_1 layout, a LinearLayout row with a delete image and an sn_code text view.
 * inflate passes the new root to bind, which checks iv_delete first and sn_code second, so when
 * both are missing the exception names iv_delete.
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
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ListItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView snCode;

  private ListItem1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView snCode) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.snCode = snCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here, so parent only sizes the root through its layout params;
    // addView below attaches the root when attachToParent is set.
    View root = inflater.inflate(R.layout.list_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem1Binding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.sn_code;
      TextView snCode = rootView.findViewById(id);
      if (snCode == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ListItem1Binding((LinearLayout) rootView, ivDelete, snCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
