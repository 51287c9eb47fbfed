/*
 * Binds the dialog_bulk_pick_layout resource: two buttons, a close ImageView and six TextViews
 * inside a LinearLayout root. Either inflate overload produces the tree and sends it to bind. bind
 * fetches the nine children in a fixed order and aborts with an exception naming the first id it
 * cannot resolve. When all nine resolve, bind hands them to the private constructor, so callers
 * only ever see a fully populated binding.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class DialogBulkPickLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvExpectNum;

  @NonNull
  public final TextView tvItemBarCode;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and is called only from bind, after each argument has been checked
   * against null, so every public field of a returned binding refers to a real view.
   */
  private DialogBulkPickLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull ImageView ivClose, @NonNull TextView tvExpectNum,
      @NonNull TextView tvItemBarCode, @NonNull TextView tvItemCode, @NonNull TextView tvItemName,
      @NonNull TextView tvLocationName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.ivClose = ivClose;
    this.tvExpectNum = tvExpectNum;
    this.tvItemBarCode = tvItemBarCode;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvLocationName = tvLocationName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBulkPickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBulkPickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned here because attachToRoot is false; parent only
    // contributes layout params. If attachToParent is true, parent must be non-null, since the
    // next step adds the root to it.
    View root = inflater.inflate(R.layout.dialog_bulk_pick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBulkPickLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported.
    int id;
    // Lookups follow field order and stop at the first failure. For example, if bt_cancel and
    // bt_confirm are found but iv_close is not, id still holds R.id.iv_close at the break. The
    // message then reads "Missing required view with ID: " followed by that resource's
    // package:type/entry name, even if later views such as tv_title are also missing.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_expect_num;
      TextView tvExpectNum = rootView.findViewById(id);
      if (tvExpectNum == null) {
        break missingId;
      }

      id = R.id.tv_item_bar_code;
      TextView tvItemBarCode = rootView.findViewById(id);
      if (tvItemBarCode == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = rootView.findViewById(id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBulkPickLayoutBinding((LinearLayout) rootView, btCancel, btConfirm, ivClose,
          tvExpectNum, tvItemBarCode, tvItemCode, tvItemName, tvLocationName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
