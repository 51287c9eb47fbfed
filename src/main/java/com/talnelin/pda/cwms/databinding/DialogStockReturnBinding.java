/*
 * Binds the dialog_stock_return layout to typed fields: two edit fields, three images and five
 * text views under a LinearLayout root. The inflate overloads build the tree and pass its root to
 * bind, which resolves the ten children one after another and builds the instance only after the
 * last lookup succeeds. Fields are final and set once in the private constructor, so a held
 * instance keeps the same view objects.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class DialogStockReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputNum;

  @NonNull
  public final EditText etList;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only caller and each argument has already been checked for null.
   */
  private DialogStockReturnBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputNum,
      @NonNull EditText etList, @NonNull ImageView ivAdd, @NonNull ImageView ivClose,
      @NonNull ImageView ivReduce, @NonNull TextView tvCancel, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsType, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInputNum = etInputNum;
    this.etList = etList;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivReduce = ivReduce;
    this.tvCancel = tvCancel;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsType = tvGoodsType;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container while leaving
    // it detached; attaching is done below only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stock_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockReturnBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The id is et_inputNum, mixing an upper-case letter into an otherwise lower-case,
      // underscore style; the layout must use that exact spelling.
      id = R.id.et_inputNum;
      EditText etInputNum = rootView.findViewById(id);
      if (etInputNum == null) {
        break missingId;
      }

      id = R.id.et_list;
      EditText etList = rootView.findViewById(id);
      if (etList == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView tvGoodsType = rootView.findViewById(id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, matching the getRoot
      // return type.
      return new DialogStockReturnBinding((LinearLayout) rootView, etInputNum, etList, ivAdd,
          ivClose, ivReduce, tvCancel, tvGoodsName, tvGoodsNum, tvGoodsType, tvSubmit);
    }
    // Checks run in the order written; with iv_reduce and tv_submit both missing, iv_reduce is
    // fifth and tv_submit tenth, so iv_reduce is named, as package:id/iv_reduce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
