/*
 * Binds the view_bottomsheets_container_return layout: an ImageView, a SwipeRecyclerView and three
 * text views under a LinearLayout root. inflate produces the tree and passes it to bind. bind
 * finds the five views in a fixed order and returns a binding holding all of them, or throws
 * naming the first id that is absent.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public final class ViewBottomsheetsContainerReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvSubmit;

  private ViewBottomsheetsContainerReturnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull SwipeRecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvOrderId, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvOrderId = tvOrderId;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsContainerReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsContainerReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottomsheets_container_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsContainerReturnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from the R class of androidx.preference.ktx rather
      // than the app's own R. The lookup succeeds only if the layout contains a view carrying that
      // exact id.
      id = androidx.preference.ktx.R.id.recycler_view;
      // findViewById is generic, so the result is cast to SwipeRecyclerView on assignment. A view
      // with this id but of another type fails with ClassCastException instead of breaking to the
      // missing-view path.
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The id name tv_order_Id contains a capital letter and must match the layout's spelling
      // exactly for this lookup to find the view.
      id = R.id.tv_order_Id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ViewBottomsheetsContainerReturnBinding((LinearLayout) rootView, ivClose,
          recyclerView, tvCancel, tvOrderId, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
