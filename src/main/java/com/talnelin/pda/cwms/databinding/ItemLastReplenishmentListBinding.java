/*
 * Gives typed access to the ten TextViews of the item_last_replenishment_list layout, whose root
 * is a LinearLayout, using plain view binding. inflate inflates without attaching, optionally adds
 * the view to the parent, and then calls bind. bind finds each child by id in a fixed order and
 * returns a binding only when all ten exist. A missing child ends binding with a
 * NullPointerException naming that id, so no partly filled binding is returned.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemLastReplenishmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tv_button is looked up as a TextView, so the layout may use any TextView subclass for it, such
   * as Button.
   */
  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvLotNumber;

  @NonNull
  public final TextView tvNormalFlag;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvStatus;

  private ItemLastReplenishmentListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvButton, @NonNull TextView tvCode, @NonNull TextView tvCustomer,
      @NonNull TextView tvDate, @NonNull TextView tvItemName, @NonNull TextView tvLotNumber,
      @NonNull TextView tvNormalFlag, @NonNull TextView tvNum, @NonNull TextView tvPerson,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvButton = tvButton;
    this.tvCode = tvCode;
    this.tvCustomer = tvCustomer;
    this.tvDate = tvDate;
    this.tvItemName = tvItemName;
    this.tvLotNumber = tvLotNumber;
    this.tvNormalFlag = tvNormalFlag;
    this.tvNum = tvNum;
    this.tvPerson = tvPerson;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastReplenishmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastReplenishmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; bind
    // casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.item_last_replenishment_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastReplenishmentListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so at a break id names the view that was not found; if
    // all ten are found, the return inside the block skips the error path.
    missingId: {
      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(R.id.tv_button);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(R.id.tv_code);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(R.id.tv_customer);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = rootView.findViewById(R.id.tv_itemName);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_lotNumber;
      TextView tvLotNumber = rootView.findViewById(R.id.tv_lotNumber);
      if (tvLotNumber == null) {
        break missingId;
      }

      id = R.id.tv_normalFlag;
      TextView tvNormalFlag = rootView.findViewById(R.id.tv_normalFlag);
      if (tvNormalFlag == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(R.id.tv_person);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting to LinearLayout requires rootView to be the layout's root, not one of its
      // children; otherwise ClassCastException is thrown here.
      return new ItemLastReplenishmentListBinding((LinearLayout) rootView, tvButton, tvCode,
          tvCustomer, tvDate, tvItemName, tvLotNumber, tvNormalFlag, tvNum, tvPerson, tvStatus);
    }
    // The name has the form package:type/entry. For example, a missing tv_date gives "Missing
    // required view with ID: com.talnelin.pda.cwms:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id; views later in the order are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
