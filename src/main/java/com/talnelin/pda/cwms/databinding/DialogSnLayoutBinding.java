/*
 * Binds the dialog_sn_layout layout to typed fields: two buttons, an edit field, a ListView and
 * two text views on a LinearLayout root. Either inflate overload creates the views and defers to
 * bind, which resolves all six children in a fixed order before the private constructor stores
 * them. Because construction happens only after every lookup succeeds, callers can use any field
 * without a null check.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class DialogSnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final ListView snList;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Private and reached only from bind, so the six fields are assigned once, from views already
   * checked.
   */
  private DialogSnLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull EditText etSn, @NonNull ListView snList,
      @NonNull TextView tvBarcode, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etSn = etSn;
    this.snList = snList;
    this.tvBarcode = tvBarcode;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root detached even though parent shapes its LayoutParams;
    // attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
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

      id = R.id.et_sn;
      EditText etSn = rootView.findViewById(id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.sn_list;
      ListView snList = rootView.findViewById(id);
      if (snList == null) {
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

      // The cast expects the layout's top element to be a LinearLayout, matching getRoot.
      return new DialogSnLayoutBinding((LinearLayout) rootView, btnCancel, btnSubmit, etSn, snList,
          tvBarcode, tvGoodsName);
    }
    // Lookups run from btn_cancel through tv_goods_name; if et_sn and sn_list were both absent,
    // et_sn is reached first and is the only one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
