/*
 * Holds typed references to the views of the dialog_inventory_adjust resource: a yes button, an
 * adjust-quantity field, a remark field, a close icon and a usable-quantity label. inflate creates
 * the view tree and bind checks and collects the five required children before the private
 * constructor stores them with the root.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class DialogInventoryAdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText etAdjustQty;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvUsableQty;

  private DialogInventoryAdjustBinding(@NonNull LinearLayout rootView, @NonNull Button btnYes,
      @NonNull EditText etAdjustQty, @NonNull EditText etRemark, @NonNull ImageView imgClose,
      @NonNull TextView tvUsableQty) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.etAdjustQty = etAdjustQty;
    this.etRemark = etRemark;
    this.imgClose = imgClose;
    this.tvUsableQty = tvUsableQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, the same as calling the three-argument overload with
   * null and false.
   */
  @NonNull
  public static DialogInventoryAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_inventory_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five ids in the order btn_yes, et_adjustQty, et_remark, img_close, tv_usableQty,
   * and stops at the first one that is absent.
   */
  @NonNull
  public static DialogInventoryAdjustBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_yes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.et_adjustQty;
      EditText etAdjustQty = rootView.findViewById(id);
      if (etAdjustQty == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_usableQty;
      TextView tvUsableQty = rootView.findViewById(id);
      if (tvUsableQty == null) {
        break missingId;
      }

      // Only reached when all five views exist. rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new DialogInventoryAdjustBinding((LinearLayout) rootView, btnYes, etAdjustQty, etRemark,
          imgClose, tvUsableQty);
    }
    // id is the id whose lookup failed. If only et_remark is missing, the message ends with its
    // resource name, because btn_yes and et_adjustQty were found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
