/*
 * Binds the dialog_date_layout resource: two buttons and four TextViews, two of which hold start
 * and end dates, under a LinearLayout root. inflate produces the tree and delegates to bind, which
 * resolves six ids in a fixed order. bind throws on the first missing id; otherwise it constructs
 * the binding, and getRoot returns the root the caller displays.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class DialogDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * etEndDate and etStartDate are declared as TextView, so through these fields callers can read
   * and set text but get no EditText-specific members.
   */
  @NonNull
  public final TextView etEndDate;

  @NonNull
  public final TextView etStartDate;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvGoodsName;

  private DialogDateLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull TextView etEndDate, @NonNull TextView etStartDate,
      @NonNull TextView tvBarcode, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.tvBarcode = tvBarcode;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than the parent because attachToRoot is false;
    // parent only supplies layout params. When attachToParent is true, a null parent would make
    // the addView call below fail.
    View root = inflater.inflate(R.layout.dialog_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // At each step id holds the last id tried. If et_endDate is missing, for example, the
      // exception names et_endDate even though both buttons were already found, and et_startDate
      // is never checked.
      id = R.id.et_endDate;
      TextView etEndDate = rootView.findViewById(id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.et_startDate;
      TextView etStartDate = rootView.findViewById(id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = rootView.findViewById(id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      return new DialogDateLayoutBinding((LinearLayout) rootView, btnCancel, btnSubmit, etEndDate,
          etStartDate, tvBarcode, tvGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
