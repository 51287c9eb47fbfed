/*
 * Binds the list_item_text_1 layout, which is one TextView serving as both root and text1. Both
 * inflate methods end in bind, which needs no id lookups and so never throws a missing-view
 * exception.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ListItemText1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ListItemText1Binding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemText1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemText1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_text_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemText1Binding bind(@NonNull View rootView) {
    // This is an explicit null guard, since the NonNull annotation checks nothing at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view is cast rather than looked up, so getRoot and text1 return the same view; a root
    // that is not a TextView fails with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ListItemText1Binding((TextView) rootView, text1);
  }
}
