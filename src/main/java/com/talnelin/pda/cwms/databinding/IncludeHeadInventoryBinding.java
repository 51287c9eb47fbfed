/*
 * Binds a layout whose RelativeLayout root holds a custom horizontal scroll view, a custom scroll
 * container and seventeen TextViews for item, location, lot, date and quantity fields. Callers
 * obtain an instance by inflating the layout or by wrapping an existing root. Both inflate
 * overloads funnel into bind. bind resolves all nineteen children in a fixed order before the
 * private constructor stores them. One missing id stops the whole bind with a NullPointerException
 * that names that id, so no partly built instance exists.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.weight.InterceptScrollContainer;
import com.talnelin.pda.cwms.weight.MyHScrollView;

public final class IncludeHeadInventoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both of these types come from the app's weight package. Each findViewById result is assigned
   * to its declared type, so a view of another class under this id throws ClassCastException
   * during bind.
   */
  @NonNull
  public final MyHScrollView horizontalScrollView1;

  @NonNull
  public final InterceptScrollContainer scroollContainter;

  @NonNull
  public final TextView tvBarCode;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvFrozenQuantity;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLockQuantity;

  @NonNull
  public final TextView tvLotNumber;

  @NonNull
  public final TextView tvOddQuantity;

  @NonNull
  public final TextView tvPieceNum;

  @NonNull
  public final TextView tvProduceDate;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvReplLockQuantity;

  @NonNull
  public final TextView tvShouldReplQuantity;

  @NonNull
  public final TextView tvSkuProperty;

  @NonNull
  public final TextView tvUsableQuantity;

  @NonNull
  public final TextView tvVector;

  /**
   * Only bind calls this, after all nineteen lookups have succeeded, so every public field really
   * is non-null as annotated.
   */
  private IncludeHeadInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull MyHScrollView horizontalScrollView1,
      @NonNull InterceptScrollContainer scroollContainter, @NonNull TextView tvBarCode,
      @NonNull TextView tvExpiredDate, @NonNull TextView tvFrozenQuantity,
      @NonNull TextView tvItemCode, @NonNull TextView tvItemName,
      @NonNull TextView tvLocationName, @NonNull TextView tvLockQuantity,
      @NonNull TextView tvLotNumber, @NonNull TextView tvOddQuantity,
      @NonNull TextView tvPieceNum, @NonNull TextView tvProduceDate,
      @NonNull TextView tvQuantity, @NonNull TextView tvReplLockQuantity,
      @NonNull TextView tvShouldReplQuantity, @NonNull TextView tvSkuProperty,
      @NonNull TextView tvUsableQuantity, @NonNull TextView tvVector) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.scroollContainter = scroollContainter;
    this.tvBarCode = tvBarCode;
    this.tvExpiredDate = tvExpiredDate;
    this.tvFrozenQuantity = tvFrozenQuantity;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvLocationName = tvLocationName;
    this.tvLockQuantity = tvLockQuantity;
    this.tvLotNumber = tvLotNumber;
    this.tvOddQuantity = tvOddQuantity;
    this.tvPieceNum = tvPieceNum;
    this.tvProduceDate = tvProduceDate;
    this.tvQuantity = tvQuantity;
    this.tvReplLockQuantity = tvReplLockQuantity;
    this.tvShouldReplQuantity = tvShouldReplQuantity;
    this.tvSkuProperty = tvSkuProperty;
    this.tvUsableQuantity = tvUsableQuantity;
    this.tvVector = tvVector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeadInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeadInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view, and it keeps the return value the inflated root rather than the
    // parent. Adding the view is done as a separate step.
    View root = inflater.inflate(R.layout.include_head_inventory, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeadInventoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. id is assigned before each
    // findViewById, so when control leaves the block it holds the id that failed.
    missingId: {
      id = R.id.horizontalScrollView1;
      MyHScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.scroollContainter;
      InterceptScrollContainer scroollContainter = rootView.findViewById(id);
      if (scroollContainter == null) {
        break missingId;
      }

      // From here every lookup expects a TextView; an id that points to another view class fails
      // with ClassCastException rather than the NullPointerException below.
      id = R.id.tv_barCode;
      TextView tvBarCode = rootView.findViewById(id);
      if (tvBarCode == null) {
        break missingId;
      }

      id = R.id.tv_expiredDate;
      TextView tvExpiredDate = rootView.findViewById(id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tv_frozenQuantity;
      TextView tvFrozenQuantity = rootView.findViewById(id);
      if (tvFrozenQuantity == null) {
        break missingId;
      }

      id = R.id.tv_itemCode;
      TextView tvItemCode = rootView.findViewById(id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_locationName;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_lockQuantity;
      TextView tvLockQuantity = rootView.findViewById(id);
      if (tvLockQuantity == null) {
        break missingId;
      }

      id = R.id.tv_lotNumber;
      TextView tvLotNumber = rootView.findViewById(id);
      if (tvLotNumber == null) {
        break missingId;
      }

      id = R.id.tv_oddQuantity;
      TextView tvOddQuantity = rootView.findViewById(id);
      if (tvOddQuantity == null) {
        break missingId;
      }

      id = R.id.tv_pieceNum;
      TextView tvPieceNum = rootView.findViewById(id);
      if (tvPieceNum == null) {
        break missingId;
      }

      id = R.id.tv_produceDate;
      TextView tvProduceDate = rootView.findViewById(id);
      if (tvProduceDate == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_replLockQuantity;
      TextView tvReplLockQuantity = rootView.findViewById(id);
      if (tvReplLockQuantity == null) {
        break missingId;
      }

      id = R.id.tv_shouldReplQuantity;
      TextView tvShouldReplQuantity = rootView.findViewById(id);
      if (tvShouldReplQuantity == null) {
        break missingId;
      }

      id = R.id.tv_skuProperty;
      TextView tvSkuProperty = rootView.findViewById(id);
      if (tvSkuProperty == null) {
        break missingId;
      }

      id = R.id.tv_usableQuantity;
      TextView tvUsableQuantity = rootView.findViewById(id);
      if (tvUsableQuantity == null) {
        break missingId;
      }

      id = R.id.tv_vector;
      TextView tvVector = rootView.findViewById(id);
      if (tvVector == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout assumes bind was given the layout's root; a root of
      // another type throws ClassCastException here.
      return new IncludeHeadInventoryBinding((RelativeLayout) rootView, horizontalScrollView1,
          scroollContainter, tvBarCode, tvExpiredDate, tvFrozenQuantity, tvItemCode, tvItemName,
          tvLocationName, tvLockQuantity, tvLotNumber, tvOddQuantity, tvPieceNum, tvProduceDate,
          tvQuantity, tvReplLockQuantity, tvShouldReplQuantity, tvSkuProperty, tvUsableQuantity,
          tvVector);
    }
    // getResourceName turns the numeric id into its package:type/name form; if only the last
    // lookup fails, the message ends in id/tv_vector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
