/*
 * Wraps the view_bottomsheets_replenished_task layout and exposes its root LinearLayout and two
 * text views as final fields. Creation runs inflate, then bind, then the private constructor, and
 * bind builds an instance only when both ids resolve to views under the root.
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

public final class ViewBottomsheetsReplenishedTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTakeReplenish;

  @NonNull
  public final TextView tvTakeReplenished;

  private ViewBottomsheetsReplenishedTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTakeReplenish, @NonNull TextView tvTakeReplenished) {
    this.rootView = rootView;
    this.tvTakeReplenish = tvTakeReplenish;
    this.tvTakeReplenished = tvTakeReplenished;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsReplenishedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsReplenishedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottomsheets_replenished_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsReplenishedTaskBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id being searched for.
    missingId: {
      // id is assigned before each lookup so that, after a break, the message names the view that
      // failed. If tv_take_replenish is found but tv_take_replenished is not, id equals
      // R.id.tv_take_replenished at the break.
      id = R.id.tv_take_replenish;
      TextView tvTakeReplenish = rootView.findViewById(id);
      if (tvTakeReplenish == null) {
        break missingId;
      }

      id = R.id.tv_take_replenished;
      TextView tvTakeReplenished = rootView.findViewById(id);
      if (tvTakeReplenished == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither field is ever null.
      return new ViewBottomsheetsReplenishedTaskBinding((LinearLayout) rootView, tvTakeReplenish,
          tvTakeReplenished);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
