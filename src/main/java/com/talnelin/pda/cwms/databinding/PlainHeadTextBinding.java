/*
 * Binds the plain_head_text layout: a LinearLayout root with a title text view and a text view
 * carrying the tv_attribute_toggle1 id. bind checks tv_attribute_toggle1 before tv_title, so the
 * toggle's id is the one reported when both are missing.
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

public final class PlainHeadTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAttributeToggle1;

  @NonNull
  public final TextView tvTitle;

  private PlainHeadTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAttributeToggle1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAttributeToggle1 = tvAttributeToggle1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainHeadTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainHeadTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take parent's layout params without being
    // added; addView below adds it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.plain_head_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainHeadTextBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_attribute_toggle1;
      TextView tvAttributeToggle1 = rootView.findViewById(id);
      if (tvAttributeToggle1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only when both lookups returned views; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new PlainHeadTextBinding((LinearLayout) rootView, tvAttributeToggle1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
