/*
 * Binds the view_bottomsheets_b2b_picking layout: two check boxes and four text views under a
 * LinearLayout root. The one-argument inflate delegates with no parent. The three-argument inflate
 * creates the tree and hands it to bind, the only caller of the private constructor. Lookups run
 * in a fixed order and stop at the first missing view, so a binding is returned only when all six
 * views are found.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ViewBottomsheetsB2bPickingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBigPick;

  @NonNull
  public final CheckBox cbHideList;

  @NonNull
  public final TextView tvFirstPick;

  @NonNull
  public final TextView tvQuickPick;

  @NonNull
  public final TextView tvSnPick;

  @NonNull
  public final TextView tvWeightOut;

  private ViewBottomsheetsB2bPickingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBigPick, @NonNull CheckBox cbHideList, @NonNull TextView tvFirstPick,
      @NonNull TextView tvQuickPick, @NonNull TextView tvSnPick, @NonNull TextView tvWeightOut) {
    this.rootView = rootView;
    this.cbBigPick = cbBigPick;
    this.cbHideList = cbHideList;
    this.tvFirstPick = tvFirstPick;
    this.tvQuickPick = tvQuickPick;
    this.tvSnPick = tvSnPick;
    this.tvWeightOut = tvWeightOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsB2bPickingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsB2bPickingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params,
    // but the root is added only when attachToParent is true, through addView below.
    View root = inflater.inflate(R.layout.view_bottomsheets_b2b_picking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsB2bPickingBinding bind(@NonNull View rootView) {
    int id;
    // Example: if cb_big_pick and cb_hide_list are found but tv_first_pick is absent, id holds
    // R.id.tv_first_pick at the break. The two check boxes already found are dropped, the message
    // names tv_first_pick, and the later ids are never searched.
    missingId: {
      id = R.id.cb_big_pick;
      CheckBox cbBigPick = rootView.findViewById(id);
      if (cbBigPick == null) {
        break missingId;
      }

      id = R.id.cb_hide_list;
      CheckBox cbHideList = rootView.findViewById(id);
      if (cbHideList == null) {
        break missingId;
      }

      id = R.id.tv_first_pick;
      TextView tvFirstPick = rootView.findViewById(id);
      if (tvFirstPick == null) {
        break missingId;
      }

      id = R.id.tv_quick_pick;
      TextView tvQuickPick = rootView.findViewById(id);
      if (tvQuickPick == null) {
        break missingId;
      }

      id = R.id.tv_sn_pick;
      TextView tvSnPick = rootView.findViewById(id);
      if (tvSnPick == null) {
        break missingId;
      }

      id = R.id.tv_weight_out;
      TextView tvWeightOut = rootView.findViewById(id);
      if (tvWeightOut == null) {
        break missingId;
      }

      return new ViewBottomsheetsB2bPickingBinding((LinearLayout) rootView, cbBigPick, cbHideList,
          tvFirstPick, tvQuickPick, tvSnPick, tvWeightOut);
    }
    // getResourceName turns the numeric id back into its full package:type/name form, so the error
    // states which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
