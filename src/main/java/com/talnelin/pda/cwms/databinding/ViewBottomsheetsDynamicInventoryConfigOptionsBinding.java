/*
 * Binds the view_bottomsheets_dynamic_inventory_config_options layout, exposing three LinearLayout
 * children and five text views under a LinearLayout root. The inflate overloads create the tree
 * and pass it to bind, which resolves eight ids one after another. Only when all eight are found
 * does bind call the private constructor, so every public field of a returned binding is non-null.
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

public final class ViewBottomsheetsDynamicInventoryConfigOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three LinearLayout fields are children found by id inside the root, distinct from the root
   * itself, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llInventoryLosses;

  @NonNull
  public final LinearLayout llInventoryType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInventoryLosses;

  @NonNull
  public final TextView tvInventoryType;

  @NonNull
  public final TextView tvSelectCustomer;

  private ViewBottomsheetsDynamicInventoryConfigOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llInventoryLosses,
      @NonNull LinearLayout llInventoryType, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvInventoryLosses,
      @NonNull TextView tvInventoryType, @NonNull TextView tvSelectCustomer) {
    this.rootView = rootView;
    this.llCustomer = llCustomer;
    this.llInventoryLosses = llInventoryLosses;
    this.llInventoryType = llInventoryType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInventoryLosses = tvInventoryLosses;
    this.tvInventoryType = tvInventoryType;
    this.tvSelectCustomer = tvSelectCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsDynamicInventoryConfigOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsDynamicInventoryConfigOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params. Attaching is
    // left to the explicit addView guarded by attachToParent.
    View root = inflater.inflate(R.layout.view_bottomsheets_dynamic_inventory_config_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsDynamicInventoryConfigOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in declaration order. For example, if only tv_select_customer is
    // missing, seven views are found, the eighth step breaks with id set to
    // R.id.tv_select_customer, and that name ends up in the exception.
    missingId: {
      id = R.id.ll_customer;
      LinearLayout llCustomer = rootView.findViewById(id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_inventory_losses;
      LinearLayout llInventoryLosses = rootView.findViewById(id);
      if (llInventoryLosses == null) {
        break missingId;
      }

      id = R.id.ll_inventory_type;
      LinearLayout llInventoryType = rootView.findViewById(id);
      if (llInventoryType == null) {
        break missingId;
      }

      // findViewById searches only within rootView, so ids such as tv_cancel that also appear in
      // other layouts of this package resolve to this tree's own view.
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

      id = R.id.tv_inventory_losses;
      TextView tvInventoryLosses = rootView.findViewById(id);
      if (tvInventoryLosses == null) {
        break missingId;
      }

      id = R.id.tv_inventory_type;
      TextView tvInventoryType = rootView.findViewById(id);
      if (tvInventoryType == null) {
        break missingId;
      }

      id = R.id.tv_select_customer;
      TextView tvSelectCustomer = rootView.findViewById(id);
      if (tvSelectCustomer == null) {
        break missingId;
      }

      // Reached only after the eighth lookup succeeds; the root is cast to LinearLayout without a
      // prior check.
      return new ViewBottomsheetsDynamicInventoryConfigOptionsBinding((LinearLayout) rootView,
          llCustomer, llInventoryLosses, llInventoryType, tvCancel, tvConfirm, tvInventoryLosses,
          tvInventoryType, tvSelectCustomer);
    }
    // A failed lookup lands here with id still holding the last value assigned in the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
