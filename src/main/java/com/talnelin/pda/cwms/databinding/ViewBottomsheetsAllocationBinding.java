/*
 * Wraps the view_bottomsheets_allocation layout, holding its root plus two text views. inflate
 * builds the tree and passes it to bind. bind resolves each child id in turn and builds the
 * binding only when every lookup succeeds, so a returned instance never has a null field.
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

public final class ViewBottomsheetsAllocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllocation;

  @NonNull
  public final TextView tvTitle;

  private ViewBottomsheetsAllocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAllocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAllocation = tvAllocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottomsheets_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsAllocationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for any failed lookup: id is reassigned before each search,
    // so after a break it still names the view that was not found, and the exception message below
    // is built from it.
    missingId: {
      id = R.id.tv_allocation;
      TextView tvAllocation = rootView.findViewById(id);
      if (tvAllocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ViewBottomsheetsAllocationBinding((LinearLayout) rootView, tvAllocation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
