/*
 * Binds the view_bottomsheets_b2c_picking layout, exposing three check boxes and five text views
 * found under a LinearLayout root. Both inflate overloads end in bind. bind searches the tree for
 * each id in a fixed order and returns a fully populated binding only when all eight lookups
 * succeed; otherwise it throws with the name of the first id not found. getRoot returns the same
 * root view that bind was given.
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

public final class ViewBottomsheetsB2cPickingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHideList;

  @NonNull
  public final CheckBox cbIntelligentMerge;

  @NonNull
  public final CheckBox cbPickDisjunctor;

  @NonNull
  public final TextView tvBulkPick;

  @NonNull
  public final TextView tvFirstPick;

  @NonNull
  public final TextView tvLastPick;

  @NonNull
  public final TextView tvQuickPick;

  @NonNull
  public final TextView tvSnPick;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private ViewBottomsheetsB2cPickingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHideList, @NonNull CheckBox cbIntelligentMerge,
      @NonNull CheckBox cbPickDisjunctor, @NonNull TextView tvBulkPick,
      @NonNull TextView tvFirstPick, @NonNull TextView tvLastPick, @NonNull TextView tvQuickPick,
      @NonNull TextView tvSnPick) {
    this.rootView = rootView;
    this.cbHideList = cbHideList;
    this.cbIntelligentMerge = cbIntelligentMerge;
    this.cbPickDisjunctor = cbPickDisjunctor;
    this.tvBulkPick = tvBulkPick;
    this.tvFirstPick = tvFirstPick;
    this.tvLastPick = tvLastPick;
    this.tvQuickPick = tvQuickPick;
    this.tvSnPick = tvSnPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsB2cPickingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the root element are not turned into layout
    // params, and the caller must add the root to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsB2cPickingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottomsheets_b2c_picking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsB2cPickingBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before calling findViewById, so a break always leaves id equal to
    // the lookup that failed. For instance, a layout lacking tv_last_pick breaks on the sixth
    // step, after five views were found, and reports tv_last_pick.
    missingId: {
      id = R.id.cb_hide_list;
      CheckBox cbHideList = rootView.findViewById(id);
      if (cbHideList == null) {
        break missingId;
      }

      id = R.id.cb_intelligent_merge;
      CheckBox cbIntelligentMerge = rootView.findViewById(id);
      if (cbIntelligentMerge == null) {
        break missingId;
      }

      id = R.id.cb_pick_disjunctor;
      CheckBox cbPickDisjunctor = rootView.findViewById(id);
      if (cbPickDisjunctor == null) {
        break missingId;
      }

      id = R.id.tv_bulk_pick;
      TextView tvBulkPick = rootView.findViewById(id);
      if (tvBulkPick == null) {
        break missingId;
      }

      id = R.id.tv_first_pick;
      TextView tvFirstPick = rootView.findViewById(id);
      if (tvFirstPick == null) {
        break missingId;
      }

      id = R.id.tv_last_pick;
      TextView tvLastPick = rootView.findViewById(id);
      if (tvLastPick == null) {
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

      // The cast requires the root view to be a LinearLayout; this is not checked beforehand, so
      // any other root type throws ClassCastException.
      return new ViewBottomsheetsB2cPickingBinding((LinearLayout) rootView, cbHideList,
          cbIntelligentMerge, cbPickDisjunctor, tvBulkPick, tvFirstPick, tvLastPick, tvQuickPick,
          tvSnPick);
    }
    // Reached only by a break out of the labeled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
