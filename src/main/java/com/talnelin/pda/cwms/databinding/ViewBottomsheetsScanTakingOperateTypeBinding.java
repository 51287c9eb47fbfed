/*
 * Gives typed access to the root LinearLayout and the two text views of the
 * view_bottomsheets_scan_taking_operate_type layout. Each inflate call builds the tree once and
 * passes its root to bind, and the resulting object only holds references that never change after
 * construction.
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

public final class ViewBottomsheetsScanTakingOperateTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuickReceive;

  @NonNull
  public final TextView tvScanReceive;

  private ViewBottomsheetsScanTakingOperateTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuickReceive, @NonNull TextView tvScanReceive) {
    this.rootView = rootView;
    this.tvQuickReceive = tvQuickReceive;
    this.tvScanReceive = tvScanReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsScanTakingOperateTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which leaves the caller to add the
    // returned root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsScanTakingOperateTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottomsheets_scan_taking_operate_type, parent, false);
    // addView attaches the view here instead of the inflater, so the method can still pass the
    // layout's own root to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsScanTakingOperateTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_quick_receive;
      TextView tvQuickReceive = rootView.findViewById(id);
      if (tvQuickReceive == null) {
        break missingId;
      }

      id = R.id.tv_scan_receive;
      TextView tvScanReceive = rootView.findViewById(id);
      if (tvScanReceive == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after both lookups have passed.
      return new ViewBottomsheetsScanTakingOperateTypeBinding((LinearLayout) rootView,
          tvQuickReceive, tvScanReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
