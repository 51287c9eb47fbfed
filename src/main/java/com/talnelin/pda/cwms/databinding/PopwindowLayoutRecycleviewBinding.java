/*
 * Inflates the popwindow_layout_recycleview layout, or wraps an existing view tree, and exposes
 * its SwipeRecyclerView as a typed field. Both inflate methods build the view tree and pass it to
 * bind. bind can also be called directly on a tree the caller already has. It looks up the single
 * child by id and either returns a binding holding the root and the list, or throws.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public final class PopwindowLayoutRecycleviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView listview;

  private PopwindowLayoutRecycleviewBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowLayoutRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowLayoutRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it,
    // while the flag below decides whether the view is actually attached.
    View root = inflater.inflate(R.layout.popwindow_layout_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowLayoutRecycleviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      SwipeRecyclerView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      return new PopwindowLayoutRecycleviewBinding((LinearLayout) rootView, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
