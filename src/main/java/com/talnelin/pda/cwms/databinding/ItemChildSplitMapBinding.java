/*
 * Binds the item_child_split_map layout, holding its root LinearLayout plus the tv_split_code and
 * tv_split_num TextViews. The one-argument inflate passes a null parent and no attaching, and both
 * inflate overloads finish in bind, which finds each child by id in a fixed order. An instance
 * exists only when all children were found, so the public fields are never null.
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

public final class ItemChildSplitMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSplitCode;

  @NonNull
  public final TextView tvSplitNum;

  private ItemChildSplitMapBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSplitCode,
      @NonNull TextView tvSplitNum) {
    this.rootView = rootView;
    this.tvSplitCode = tvSplitCode;
    this.tvSplitNum = tvSplitNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildSplitMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildSplitMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it size the inflated root without adding it; the explicit
    // addView does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_child_split_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildSplitMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_split_code;
      TextView tvSplitCode = rootView.findViewById(R.id.tv_split_code);
      if (tvSplitCode == null) {
        break missingId;
      }

      id = R.id.tv_split_num;
      TextView tvSplitNum = rootView.findViewById(R.id.tv_split_num);
      if (tvSplitNum == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout for this cast to
      // hold.
      return new ItemChildSplitMapBinding((LinearLayout) rootView, tvSplitCode, tvSplitNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tv_split_code is missing, the second lookup never runs, so only the first absent id is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
