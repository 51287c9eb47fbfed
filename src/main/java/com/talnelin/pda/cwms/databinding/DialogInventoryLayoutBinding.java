/*
 * Holds typed references to the views of the dialog_inventory_layout resource, including its text
 * inputs, add/decrease and close icons, several LinearLayout sections and the title and warning
 * labels. Callers get an instance from inflate, which inflates the layout and passes its root to
 * bind, or from bind on a view tree they already have. bind resolves every id before it builds the
 * instance, so no public field is ever null. The root view must be a LinearLayout.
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

public final class DialogInventoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInventory;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDec;

  @NonNull
  public final LinearLayout llGoodsType;

  @NonNull
  public final LinearLayout llInventoryList;

  @NonNull
  public final LinearLayout llInventoryType;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llRecommendLocationName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvInventoryType;

  @NonNull
  public final TextView tvName;

  /**
   * Typed EditText although its name begins with tv, so it accepts input; the layout must declare
   * tv_num as an EditText or a subclass of it.
   */
  @NonNull
  public final EditText tvNum;

  @NonNull
  public final TextView tvRecommendLocationName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private; bind is its only caller and passes every view in field order.
   */
  private DialogInventoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull EditText etInventory, @NonNull EditText etReason,
      @NonNull ImageView ivAdd, @NonNull ImageView ivClose, @NonNull ImageView ivDec,
      @NonNull LinearLayout llGoodsType, @NonNull LinearLayout llInventoryList,
      @NonNull LinearLayout llInventoryType, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llReason, @NonNull LinearLayout llRecommendLocationName,
      @NonNull TextView tvCode, @NonNull TextView tvInventoryType, @NonNull TextView tvName,
      @NonNull EditText tvNum, @NonNull TextView tvRecommendLocationName,
      @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etInventory = etInventory;
    this.etReason = etReason;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivDec = ivDec;
    this.llGoodsType = llGoodsType;
    this.llInventoryList = llInventoryList;
    this.llInventoryType = llInventoryType;
    this.llItem = llItem;
    this.llReason = llReason;
    this.llRecommendLocationName = llRecommendLocationName;
    this.tvCode = tvCode;
    this.tvInventoryType = tvInventoryType;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRecommendLocationName = tvRecommendLocationName;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  /**
   * Returns the root stored at construction; the public fields are views under this root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only to create the root's layout params, because
   * attachToParent is handled here instead. The root is added to parent before bind runs, so if
   * bind throws, the root stays attached.
   */
  @NonNull
  public static DialogInventoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_inventory_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to a local of the declared widget type. A view with the
   * right id but the wrong class therefore throws ClassCastException at that step, before any
   * later id is checked.
   */
  @NonNull
  public static DialogInventoryLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported in the exception below.
    int id;
    // Breaking out of this label skips the constructor call and reaches the exception code. For
    // example, if the first twelve ids resolve but ll_recommend_location_name does not, id holds
    // R.id.ll_recommend_location_name.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_inventory;
      EditText etInventory = rootView.findViewById(id);
      if (etInventory == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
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

      id = R.id.iv_dec;
      ImageView ivDec = rootView.findViewById(id);
      if (ivDec == null) {
        break missingId;
      }

      id = R.id.ll_goods_type;
      LinearLayout llGoodsType = rootView.findViewById(id);
      if (llGoodsType == null) {
        break missingId;
      }

      id = R.id.ll_inventory_list;
      LinearLayout llInventoryList = rootView.findViewById(id);
      if (llInventoryList == null) {
        break missingId;
      }

      id = R.id.ll_inventory_type;
      LinearLayout llInventoryType = rootView.findViewById(id);
      if (llInventoryType == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.ll_recommend_location_name;
      LinearLayout llRecommendLocationName = rootView.findViewById(id);
      if (llRecommendLocationName == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_inventory_type;
      TextView tvInventoryType = rootView.findViewById(id);
      if (tvInventoryType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      EditText tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_recommend_location_name;
      TextView tvRecommendLocationName = rootView.findViewById(id);
      if (tvRecommendLocationName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return non-null; only then is the root cast to
      // LinearLayout.
      return new DialogInventoryLayoutBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          etInventory, etReason, ivAdd, ivClose, ivDec, llGoodsType, llInventoryList,
          llInventoryType, llItem, llReason, llRecommendLocationName, tvCode, tvInventoryType,
          tvName, tvNum, tvRecommendLocationName, tvTitle, tvWarning);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
