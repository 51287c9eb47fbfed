/*
 * Binds the view_bottomsheets_shelving_layout layout, whose only tracked child is one text view
 * under a LinearLayout root. inflate produces the tree, and bind checks for that child before
 * building the object.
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

public final class ViewBottomsheetsShelvingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShelving;

  private ViewBottomsheetsShelvingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShelving) {
    this.rootView = rootView;
    this.tvShelving = tvShelving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsShelvingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsShelvingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottomsheets_shelving_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsShelvingLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    // With a single lookup the block has one break, which still sends a missing view to the shared
    // error path below.
    missingId: {
      id = R.id.tv_shelving;
      TextView tvShelving = rootView.findViewById(id);
      if (tvShelving == null) {
        break missingId;
      }

      // tvShelving is non-null here; a root that is not a LinearLayout fails on the cast instead.
      return new ViewBottomsheetsShelvingLayoutBinding((LinearLayout) rootView, tvShelving);
    }
    // Only reached when tv_shelving was not found, so id always equals R.id.tv_shelving here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
