/*
 * Wraps one inflated item_record_item_detail view tree and keeps its ten child views as final
 * fields, so callers look each one up only once. Both inflate overloads end in bind. bind finds
 * every child by id in a fixed order, then either builds the binding or throws an exception naming
 * the first id it could not find. The root must be a LinearLayout, because bind casts it before
 * handing it to the constructor.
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

public final class ItemRecordItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etActualPickNum;

  @NonNull
  public final TextView itemBatch;

  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llPick;

  @NonNull
  public final TextView tvExceptedNum;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvPackedNum;

  @NonNull
  public final TextView tvShopBarcode;

  @NonNull
  public final TextView tvShopName;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no argument is null
   * here.
   */
  private ItemRecordItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActualPickNum, @NonNull TextView itemBatch,
      @NonNull LinearLayout itemRootView, @NonNull ImageView ivIcon, @NonNull LinearLayout llPick,
      @NonNull TextView tvExceptedNum, @NonNull TextView tvItemCode,
      @NonNull TextView tvPackedNum, @NonNull TextView tvShopBarcode,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.etActualPickNum = etActualPickNum;
    this.itemBatch = itemBatch;
    this.itemRootView = itemRootView;
    this.ivIcon = ivIcon;
    this.llPick = llPick;
    this.tvExceptedNum = tvExceptedNum;
    this.tvItemCode = tvItemCode;
    this.tvPackedNum = tvPackedNum;
    this.tvShopBarcode = tvShopBarcode;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received, not a child of it.
    return rootView;
  }

  @NonNull
  public static ItemRecordItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only so the inflater can build layout params from it. Attaching
    // happens afterwards, and only when requested. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_record_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordItemDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so a break leaves it on the missing view. For example, if
    // item_batch is absent, the block exits with id equal to R.id.item_batch.
    missingId: {
      id = R.id.et_actual_pick_num;
      EditText etActualPickNum = rootView.findViewById(id);
      if (etActualPickNum == null) {
        break missingId;
      }

      id = R.id.item_batch;
      TextView itemBatch = rootView.findViewById(id);
      if (itemBatch == null) {
        break missingId;
      }

      id = R.id.item_root_view;
      LinearLayout itemRootView = rootView.findViewById(id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_pick;
      LinearLayout llPick = rootView.findViewById(id);
      if (llPick == null) {
        break missingId;
      }

      id = R.id.tv_excepted_num;
      TextView tvExceptedNum = rootView.findViewById(id);
      if (tvExceptedNum == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = rootView.findViewById(id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_packed_num;
      TextView tvPackedNum = rootView.findViewById(id);
      if (tvPackedNum == null) {
        break missingId;
      }

      id = R.id.tv_shop_barcode;
      TextView tvShopBarcode = rootView.findViewById(id);
      if (tvShopBarcode == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemRecordItemDetailBinding((LinearLayout) rootView, etActualPickNum, itemBatch,
          itemRootView, ivIcon, llPick, tvExceptedNum, tvItemCode, tvPackedNum, tvShopBarcode,
          tvShopName);
    }
    // Turns the numeric id back into its "package:id/name" form, for example ending in
    // id/item_batch, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
