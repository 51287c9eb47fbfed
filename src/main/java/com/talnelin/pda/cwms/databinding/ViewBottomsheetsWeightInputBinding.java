/*
 * Binds the view_bottomsheets_weight_input layout, which holds one EditText, two nested
 * LinearLayouts and five text views under the LinearLayout root. inflate creates the tree and
 * passes its root to bind, which checks eight ids in a fixed order and builds the object only when
 * all of them are present. Once built, the instance keeps the same references for its lifetime.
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

import com.talnelin.pda.cwms.R;

public final class ViewBottomsheetsWeightInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWeight;

  /**
   * llDate and llWeight are LinearLayouts found inside the root, separate from the root
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvGoodsName;

  private ViewBottomsheetsWeightInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etWeight, @NonNull LinearLayout llDate, @NonNull LinearLayout llWeight,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDate,
      @NonNull TextView tvGoodsCode, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.etWeight = etWeight;
    this.llDate = llDate;
    this.llWeight = llWeight;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsWeightInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsWeightInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottomsheets_weight_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsWeightInputBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked in the order et_weight, ll_date, ll_weight, tv_cancel, tv_confirm, tv_date,
      // tv_goods_code, tv_goods_name.
      id = R.id.et_weight;
      EditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      // R.id.ll_date must point to a LinearLayout. Any other view type under this id throws
      // ClassCastException at the assignment instead of the missing-view error.
      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Example: if both ll_date and tv_date are absent, the break at ll_date fires first, so the
      // message names ll_date and tv_date is never searched.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_goods_code;
      TextView tvGoodsCode = rootView.findViewById(id);
      if (tvGoodsCode == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Five of them are TextViews, so
      // reordering them would compile yet attach the wrong views to the fields.
      return new ViewBottomsheetsWeightInputBinding((LinearLayout) rootView, etWeight, llDate,
          llWeight, tvCancel, tvConfirm, tvDate, tvGoodsCode, tvGoodsName);
    }
    // id holds the last value assigned before the break, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
