/*
 * Binds the view_bottomsheets_return layout, a LinearLayout root with three text views held in
 * public final fields. inflate creates the view tree and hands its root to bind, which looks the
 * three ids up in a fixed order and either constructs the binding or throws.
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

public final class ViewBottomsheetsReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllocation;

  @NonNull
  public final TextView tvEntering;

  @NonNull
  public final TextView tvTitle;

  private ViewBottomsheetsReturnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAllocation, @NonNull TextView tvEntering, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAllocation = tvAllocation;
    this.tvEntering = tvEntering;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout the instance was built from, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottomsheets_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsReturnBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order tv_allocation, tv_entering, tv_title, so when tv_entering and
      // tv_title are both absent the error names tv_entering.
      id = R.id.tv_allocation;
      TextView tvAllocation = rootView.findViewById(id);
      if (tvAllocation == null) {
        break missingId;
      }

      id = R.id.tv_entering;
      TextView tvEntering = rootView.findViewById(id);
      if (tvEntering == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewBottomsheetsReturnBinding((LinearLayout) rootView, tvAllocation, tvEntering,
          tvTitle);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing tv_entering
    // yields a message ending in id/tv_entering.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
