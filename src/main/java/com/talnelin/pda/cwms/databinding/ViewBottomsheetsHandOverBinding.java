/*
 * Binds the view_bottomsheets_hand_over layout, whose LinearLayout root holds a single text view.
 * inflate builds the tree, and bind looks the text view up by id, returning a binding or throwing
 * if it is absent.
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

public final class ViewBottomsheetsHandOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHandOver;

  private ViewBottomsheetsHandOverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHandOver) {
    this.rootView = rootView;
    this.tvHandOver = tvHandOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsHandOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and attachToParent false, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsHandOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottomsheets_hand_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsHandOverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the labeled block still serves as the failure path: a missing
      // tv_hand_over breaks out, and the exception reports R.id.tv_hand_over by name.
      id = R.id.tv_hand_over;
      TextView tvHandOver = rootView.findViewById(id);
      if (tvHandOver == null) {
        break missingId;
      }

      return new ViewBottomsheetsHandOverBinding((LinearLayout) rootView, tvHandOver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
