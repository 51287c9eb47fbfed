/*
 * Wraps the item_canceled_list layout in a view-binding object that holds its root LinearLayout
 * and the tv_expressCode and tv_info TextViews. Both inflate overloads inflate the layout and hand
 * the new root to bind, which looks up each child by id and builds the object only when every
 * lookup succeeds. getRoot returns the same root view that bind received.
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

public final class ItemCanceledListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpressCode;

  @NonNull
  public final TextView tvInfo;

  private ItemCanceledListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExpressCode,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvExpressCode = tvExpressCode;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanceledListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCanceledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching
    // happens below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_canceled_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCanceledListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_expressCode;
      TextView tvExpressCode = rootView.findViewById(R.id.tv_expressCode);
      if (tvExpressCode == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise a
      // ClassCastException is thrown.
      return new ItemCanceledListBinding((LinearLayout) rootView, tvExpressCode, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_info is absent, id still holds R.id.tv_info and the message names that
    // resource rather than tv_expressCode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
