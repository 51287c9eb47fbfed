/*
 * Gives typed access to the views of the item_last_replenishment_detail layout, whose root is a
 * RelativeLayout, using plain view binding with no binding component. Both inflate methods inflate
 * without attaching, add the result to the parent only when asked, and pass the root to bind. bind
 * looks up twelve child views by id in a fixed order and builds the immutable binding only if
 * every one is found; otherwise it throws, naming the first missing id.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

/**
 * Fields are public final so callers read views directly; getRoot returns the same RelativeLayout
 * that bind received.
 */
public final class ItemLastReplenishmentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etActualReplenishNum;

  @NonNull
  public final TextView tvBarCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvExpressCode;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOffShelfLocation;

  @NonNull
  public final TextView tvOffShelfLocationActually;

  @NonNull
  public final TextView tvReplenishmentCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpLocation;

  /**
   * Typed as EditText, matching the lookup in bind, so the view at tv_upLocation_actually must be
   * an EditText or a subclass.
   */
  @NonNull
  public final EditText tvUpLocationActually;

  private ItemLastReplenishmentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etActualReplenishNum, @NonNull TextView tvBarCode, @NonNull TextView tvCode,
      @NonNull TextView tvExpressCode, @NonNull TextView tvItemCode, @NonNull TextView tvNum,
      @NonNull TextView tvOffShelfLocation, @NonNull TextView tvOffShelfLocationActually,
      @NonNull TextView tvReplenishmentCode, @NonNull TextView tvStatus,
      @NonNull TextView tvUpLocation, @NonNull EditText tvUpLocationActually) {
    this.rootView = rootView;
    this.etActualReplenishNum = etActualReplenishNum;
    this.tvBarCode = tvBarCode;
    this.tvCode = tvCode;
    this.tvExpressCode = tvExpressCode;
    this.tvItemCode = tvItemCode;
    this.tvNum = tvNum;
    this.tvOffShelfLocation = tvOffShelfLocation;
    this.tvOffShelfLocationActually = tvOffShelfLocationActually;
    this.tvReplenishmentCode = tvReplenishmentCode;
    this.tvStatus = tvStatus;
    this.tvUpLocation = tvUpLocation;
    this.tvUpLocationActually = tvUpLocationActually;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastReplenishmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the view is returned detached, with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastReplenishmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the returned root as the inflated
    // layout itself; with true the inflater would return the parent, and bind would then cast the
    // wrong view to RelativeLayout.
    View root = inflater.inflate(R.layout.item_last_replenishment_detail, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastReplenishmentDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first absent view;
    // completing every lookup returns from inside the block and skips the throw below.
    missingId: {
      id = R.id.et_actual_replenish_num;
      EditText etActualReplenishNum = rootView.findViewById(R.id.et_actual_replenish_num);
      if (etActualReplenishNum == null) {
        break missingId;
      }

      id = R.id.tv_barCode;
      TextView tvBarCode = rootView.findViewById(R.id.tv_barCode);
      if (tvBarCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(R.id.tv_code);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_expressCode;
      TextView tvExpressCode = rootView.findViewById(R.id.tv_expressCode);
      if (tvExpressCode == null) {
        break missingId;
      }

      id = R.id.tv_itemCode;
      TextView tvItemCode = rootView.findViewById(R.id.tv_itemCode);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_offShelfLocation;
      TextView tvOffShelfLocation = rootView.findViewById(R.id.tv_offShelfLocation);
      if (tvOffShelfLocation == null) {
        break missingId;
      }

      id = R.id.tv_offShelfLocation_actually;
      TextView tvOffShelfLocationActually = rootView.findViewById(R.id.tv_offShelfLocation_actually);
      if (tvOffShelfLocationActually == null) {
        break missingId;
      }

      id = R.id.tv_replenishmentCode;
      TextView tvReplenishmentCode = rootView.findViewById(R.id.tv_replenishmentCode);
      if (tvReplenishmentCode == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_upLocation;
      TextView tvUpLocation = rootView.findViewById(R.id.tv_upLocation);
      if (tvUpLocation == null) {
        break missingId;
      }

      id = R.id.tv_upLocation_actually;
      EditText tvUpLocationActually = rootView.findViewById(R.id.tv_upLocation_actually);
      if (tvUpLocationActually == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; another view type throws
      // ClassCastException even though all children were found.
      return new ItemLastReplenishmentDetailBinding((RelativeLayout) rootView, etActualReplenishNum,
          tvBarCode, tvCode, tvExpressCode, tvItemCode, tvNum, tvOffShelfLocation,
          tvOffShelfLocationActually, tvReplenishmentCode, tvStatus, tvUpLocation,
          tvUpLocationActually);
    }
    // Example: if only tv_status is absent, the nine lookups before it succeed, id is left as
    // R.id.tv_status, and the message ends in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
