/*
 * Binds the view_bottomsheets_taking_overs layout using the same three ids and field names as
 * ViewBottomsheetsTakingOverBinding. inflate builds that tree, and bind checks the three views in
 * order before creating the instance, throwing when one is absent.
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

public final class ViewBottomsheetsTakingOversBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScanPick;

  @NonNull
  public final TextView tvTakePick;

  @NonNull
  public final TextView tvWeight;

  private ViewBottomsheetsTakingOversBinding(@NonNull LinearLayout rootView,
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
  public static ViewBottomsheetsTakingOversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsTakingOversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is the only behavioural difference from
    // ViewBottomsheetsTakingOverBinding.
    View root = inflater.inflate(R.layout.view_bottomsheets_taking_overs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsTakingOversBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Worked case: if tv_scan_pick is present and tv_take_pick is absent, the break fires with
      // id set to R.id.tv_take_pick, and tvWeight is never searched.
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

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; any other root fails the cast with
      // ClassCastException.
      return new ViewBottomsheetsTakingOversBinding((LinearLayout) rootView, tvScanPick, tvTakePick,
          tvWeight);
    }
    // The exception is raised for any missing view, including one that exists in another layout
    // but not in this one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
