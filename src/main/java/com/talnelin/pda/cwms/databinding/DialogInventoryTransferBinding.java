/*
 * Holds typed references to the views of the dialog_inventory_transfer resource: a yes button,
 * container, destination-location and destination-quantity inputs, close and commend icons, a
 * container section, a spinner, and three labels. inflate produces the view tree and passes it to
 * bind. bind resolves all eleven ids and hands them to the private constructor, so each public
 * field refers to a live child of the root.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class DialogInventoryTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText etContainer;

  @NonNull
  public final EditText etDestLocation;

  @NonNull
  public final EditText etDestQty;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivCommend;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * bind only finds this Spinner; it does not give it an adapter or a selection.
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final TextView tvCommend;

  @NonNull
  public final TextView tvNormalFlag;

  @NonNull
  public final TextView tvUsableQty;

  /**
   * Private; the only way to get an instance is bind, after all its null checks.
   */
  private DialogInventoryTransferBinding(@NonNull LinearLayout rootView, @NonNull Button btnYes,
      @NonNull EditText etContainer, @NonNull EditText etDestLocation,
      @NonNull EditText etDestQty, @NonNull ImageView imgClose, @NonNull ImageView ivCommend,
      @NonNull LinearLayout llContainer, @NonNull Spinner spinner1, @NonNull TextView tvCommend,
      @NonNull TextView tvNormalFlag, @NonNull TextView tvUsableQty) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.etContainer = etContainer;
    this.etDestLocation = etDestLocation;
    this.etDestQty = etDestQty;
    this.imgClose = imgClose;
    this.ivCommend = ivCommend;
    this.llContainer = llContainer;
    this.spinner1 = spinner1;
    this.tvCommend = tvCommend;
    this.tvNormalFlag = tvNormalFlag;
    this.tvUsableQty = tvUsableQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for layout params but not attached; it is added only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static DialogInventoryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_inventory_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_yes first and tv_usableQty last, so when several ids are missing the message names
   * the earliest in that order.
   */
  @NonNull
  public static DialogInventoryTransferBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported in the exception below.
    int id;
    // Every failed lookup exits through break with id left at the id that was just tried; the
    // constructor call below it is skipped.
    missingId: {
      id = R.id.btn_yes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.et_container;
      EditText etContainer = rootView.findViewById(id);
      if (etContainer == null) {
        break missingId;
      }

      id = R.id.et_destLocation;
      EditText etDestLocation = rootView.findViewById(id);
      if (etDestLocation == null) {
        break missingId;
      }

      id = R.id.et_destQty;
      EditText etDestQty = rootView.findViewById(id);
      if (etDestQty == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_commend;
      ImageView ivCommend = rootView.findViewById(id);
      if (ivCommend == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = rootView.findViewById(id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.tv_commend;
      TextView tvCommend = rootView.findViewById(id);
      if (tvCommend == null) {
        break missingId;
      }

      id = R.id.tv_normalFlag;
      TextView tvNormalFlag = rootView.findViewById(id);
      if (tvNormalFlag == null) {
        break missingId;
      }

      id = R.id.tv_usableQty;
      TextView tvUsableQty = rootView.findViewById(id);
      if (tvUsableQty == null) {
        break missingId;
      }

      // All eleven views were found; the cast requires the inflated root to be a LinearLayout.
      return new DialogInventoryTransferBinding((LinearLayout) rootView, btnYes, etContainer,
          etDestLocation, etDestQty, imgClose, ivCommend, llContainer, spinner1, tvCommend,
          tvNormalFlag, tvUsableQty);
    }
    // If spinner1 is the first missing view, id is R.id.spinner1 here and its resource name is
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
