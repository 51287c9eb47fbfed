/*
 * Binds the item_last_reviewed_list layout, a LinearLayout root holding one required TextView,
 * tvTvExpressCode. inflate builds the view tree and hands it to bind, which finds the TextView by
 * id and either builds the binding or throws with the id's resource name.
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

public final class ItemLastReviewedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTvExpressCode;

  private ItemLastReviewedListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTvExpressCode) {
    this.rootView = rootView;
    this.tvTvExpressCode = tvTvExpressCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastReviewedListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are generated for the root until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastReviewedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; attaching, when asked,
    // is done by the addView call below.
    View root = inflater.inflate(R.layout.item_last_reviewed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastReviewedListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_tv_expressCode;
      // findViewById also checks the root itself, so the id may sit on the root or on any
      // descendant.
      TextView tvTvExpressCode = rootView.findViewById(id);
      if (tvTvExpressCode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemLastReviewedListBinding((LinearLayout) rootView, tvTvExpressCode);
    }
    // Only reachable when the single lookup failed; the id is turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
