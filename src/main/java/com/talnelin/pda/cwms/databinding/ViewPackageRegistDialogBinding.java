/*
 * Holds direct references to the views of the view_package_regist_dialog layout: a tag EditText, a
 * SwipeRecyclerView list and three text buttons, all under a LinearLayout root. inflate creates
 * the tree, either detached or attached to an optional parent, and passes the layout's own root to
 * bind. bind resolves the five views by ID in order, stops at the first one it cannot find and
 * throws with that view's resource name. A returned binding therefore has every field set.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public final class ViewPackageRegistDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTagEdit;

  @NonNull
  public final SwipeRecyclerView recycleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvSubmit;

  private ViewPackageRegistDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTagEdit, @NonNull SwipeRecyclerView recycleView,
      @NonNull TextView tvCancel, @NonNull TextView tvCheck, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etTagEdit = etTagEdit;
    this.recycleView = recycleView;
    this.tvCancel = tvCancel;
    this.tvCheck = tvCheck;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPackageRegistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackageRegistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so inflate returns the layout root itself. A true
    // attachToParent is handled by the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_package_regist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPackageRegistDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_tagEdit;
      EditText etTagEdit = (EditText) rootView.findViewById(id);
      if (etTagEdit == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // The cast expects the library's SwipeRecyclerView; a view of another type under this ID
      // fails with ClassCastException.
      SwipeRecyclerView recycleView = (SwipeRecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = (TextView) rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. rootView must be a LinearLayout for this
      // cast to hold.
      return new ViewPackageRegistDialogBinding((LinearLayout) rootView, etTagEdit, recycleView,
          tvCancel, tvCheck, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
