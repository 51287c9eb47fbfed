/*
 * Wraps the view_bottomsheets_spotcheck layout and exposes one EditText and one TextView beside
 * the root LinearLayout. bind is the single point that turns an inflated tree into an instance, so
 * callers get both fields non-null.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ViewBottomsheetsSpotcheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so bind succeeds only if the view under et_track_num is an EditText or a
   * subclass.
   */
  @NonNull
  public final EditText etTrackNum;

  @NonNull
  public final TextView tvErrorTip;

  private ViewBottomsheetsSpotcheckBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTrackNum, @NonNull TextView tvErrorTip) {
    this.rootView = rootView;
    this.etTrackNum = etTrackNum;
    this.tvErrorTip = tvErrorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsSpotcheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsSpotcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottomsheets_spotcheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsSpotcheckBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_track_num;
      // findViewById is generic, so the type check happens at this assignment. A view of another
      // type under this id throws ClassCastException and does not take the missing-view path.
      EditText etTrackNum = rootView.findViewById(id);
      if (etTrackNum == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = rootView.findViewById(id);
      if (tvErrorTip == null) {
        break missingId;
      }

      return new ViewBottomsheetsSpotcheckBinding((LinearLayout) rootView, etTrackNum, tvErrorTip);
    }
    // If et_track_num is missing, tv_error_tip is never looked up and the message names
    // et_track_num alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
