/*
 * Wraps the view_bottomsheets_weight_pick_input layout, whose root is a LinearLayout, and keeps
 * direct references to its inventory row and five text views. Either inflate overload builds the
 * view tree and passes the layout's own root to bind. bind looks up each child by ID in a fixed
 * order and creates the instance only if all six are found. A caller may also call bind on a tree
 * it already has, but the root must be a LinearLayout or the final cast throws ClassCastException.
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

public final class ViewBottomsheetsWeightPickInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInventory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvName;

  private ViewBottomsheetsWeightPickInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInventory, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvInventory, @NonNull TextView tvItemCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llInventory = llInventory;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInventory = tvInventory;
    this.tvItemCode = tvItemCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsWeightPickInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated without layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsWeightPickInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so parent only supplies layout params and
    // inflate returns the layout root. Attaching is done separately below, so bind still gets that
    // root and not the parent. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_bottomsheets_weight_pick_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsWeightPickInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A null result breaks out of the labelled
    // block with id naming the first absent view. When all six are present, the return inside the
    // block runs and the throw below is never reached.
    missingId: {
      id = R.id.ll_inventory;
      LinearLayout llInventory = (LinearLayout) rootView.findViewById(id);
      if (llInventory == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = (TextView) rootView.findViewById(id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_itemCode;
      TextView tvItemCode = (TextView) rootView.findViewById(id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewBottomsheetsWeightPickInputBinding((LinearLayout) rootView, llInventory,
          tvCancel, tvConfirm, tvInventory, tvItemCode, tvName);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/tv_cancel, so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
