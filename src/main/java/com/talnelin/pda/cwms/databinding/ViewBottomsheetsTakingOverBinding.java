/*
 * Binds the view_bottomsheets_taking_over layout, a LinearLayout root holding three text views.
 * The inflate overloads delegate to bind, which resolves tv_scan_pick, tv_take_pick and tvWeight
 * in that order and throws a NullPointerException naming any one it cannot find.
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

public final class ViewBottomsheetsTakingOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScanPick;

  @NonNull
  public final TextView tvTakePick;

  /**
   * Bound from the id tvWeight, which, unlike the other two ids, has no underscores, so the layout
   * must use that exact spelling or bind throws.
   */
  @NonNull
  public final TextView tvWeight;

  private ViewBottomsheetsTakingOverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvScanPick, @NonNull TextView tvTakePick, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvScanPick = tvScanPick;
    this.tvTakePick = tvTakePick;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsTakingOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsTakingOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottomsheets_taking_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsTakingOverBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_scan_pick;
      TextView tvScanPick = rootView.findViewById(id);
      if (tvScanPick == null) {
        break missingId;
      }

      id = R.id.tv_take_pick;
      TextView tvTakePick = rootView.findViewById(id);
      if (tvTakePick == null) {
        break missingId;
      }

      // Both earlier views exist at this point. If tvWeight is absent, the break leaves id at
      // R.id.tvWeight and the message names it.
      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. All three are TextViews, so
      // swapping two would still compile but bind the wrong views to the fields.
      return new ViewBottomsheetsTakingOverBinding((LinearLayout) rootView, tvScanPick, tvTakePick,
          tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
