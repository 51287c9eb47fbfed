/*
 * Binds the item_container_return layout: a root LinearLayout holding two EditTexts, two
 * ImageViews and three TextViews, each exposed as a public final field. inflate creates the view
 * tree from the layout and passes its root to bind, and bind resolves every child by id before
 * calling the private constructor. Callers read and write the widgets straight through these
 * fields once the binding exists; the class keeps no other state and adds no listeners.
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

public final class ItemContainerReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputNum;

  @NonNull
  public final EditText etList;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsType;

  /**
   * Private, so bind is the only way in, and bind passes only non-null views after checking each
   * one.
   */
  private ItemContainerReturnBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputNum,
      @NonNull EditText etList, @NonNull ImageView ivAdd, @NonNull ImageView ivReduce,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsType) {
    this.rootView = rootView;
    this.etInputNum = etInputNum;
    this.etList = etList;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsType = tvGoodsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainerReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainerReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so that attaching, when asked for, happens through parent.addView below;
    // a null parent with attachToParent true would throw.
    View root = inflater.inflate(R.layout.item_container_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainerReturnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The seven lookups run in the order shown, and the first one that returns null ends the
      // block, leaving id on that view.
      id = R.id.et_inputNum;
      EditText etInputNum = rootView.findViewById(R.id.et_inputNum);
      if (etInputNum == null) {
        break missingId;
      }

      id = R.id.et_list;
      EditText etList = rootView.findViewById(R.id.et_list);
      if (etList == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(R.id.iv_add);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(R.id.iv_reduce);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = rootView.findViewById(R.id.tv_goods_num);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView tvGoodsType = rootView.findViewById(R.id.tv_goods_type);
      if (tvGoodsType == null) {
        break missingId;
      }

      // By this point every local is non-null; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemContainerReturnBinding((LinearLayout) rootView, etInputNum, etList, ivAdd,
          ivReduce, tvGoodsName, tvGoodsNum, tvGoodsType);
    }
    // For example, if iv_add were absent from the layout, id would hold R.id.iv_add and the thrown
    // message would name iv_add, while the later TextView lookups would be skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
