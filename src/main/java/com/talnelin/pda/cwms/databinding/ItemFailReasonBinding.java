/*
 * Binds the item_fail_reason layout, keeping its root LinearLayout plus the tv_code and tv_reason
 * TextViews. inflate builds the tree, attaches it to a parent when asked, and sends the root
 * through bind. bind looks up tv_code then tv_reason and only then builds the binding, so callers
 * never see a half-filled instance.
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

public final class ItemFailReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvReason;

  private ItemFailReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFailReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFailReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; if attachToParent is true it must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.item_fail_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFailReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(R.id.tv_code);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(R.id.tv_reason);
      if (tvReason == null) {
        break missingId;
      }

      // Both views exist here; the root element of item_fail_reason must be a LinearLayout for the
      // cast.
      return new ItemFailReasonBinding((LinearLayout) rootView, tvCode, tvReason);
    }
    // For example, a missing tv_reason leaves id at R.id.tv_reason, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
