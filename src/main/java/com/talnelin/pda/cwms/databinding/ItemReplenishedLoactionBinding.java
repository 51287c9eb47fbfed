/*
 * Keeps direct references to the views of one item_replenished_loaction row: two EditTexts, two
 * TextViews and the root LinearLayout. bind finds the four children by id and uses the root itself
 * as llRootView, so llRootView and getRoot() return the same object. Both inflate overloads go
 * through bind. A missing child stops binding with a NullPointerException that names it.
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

public final class ItemReplenishedLoactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReplenishNum;

  @NonNull
  public final EditText etScanUnshelveLocation;

  /**
   * Same object as rootView, because bind assigns it from a cast of the root instead of a lookup.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvReplenishNum;

  @NonNull
  public final TextView tvUnshelveLocationName;

  private ItemReplenishedLoactionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReplenishNum, @NonNull EditText etScanUnshelveLocation,
      @NonNull LinearLayout llRootView, @NonNull TextView tvReplenishNum,
      @NonNull TextView tvUnshelveLocationName) {
    this.rootView = rootView;
    this.etReplenishNum = etReplenishNum;
    this.etScanUnshelveLocation = etScanUnshelveLocation;
    this.llRootView = llRootView;
    this.tvReplenishNum = tvReplenishNum;
    this.tvUnshelveLocationName = tvUnshelveLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplenishedLoactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplenishedLoactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_replenished_loaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplenishedLoactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On break, id names the missing view. For example, a layout without tv_replenish_num leaves
    // id at R.id.tv_replenish_num, since both earlier lookups succeeded.
    missingId: {
      id = R.id.et_replenish_num;
      EditText etReplenishNum = rootView.findViewById(id);
      if (etReplenishNum == null) {
        break missingId;
      }

      id = R.id.et_scan_unshelve_location;
      EditText etScanUnshelveLocation = rootView.findViewById(id);
      if (etScanUnshelveLocation == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated. A root that is not a LinearLayout causes a
      // ClassCastException, not the missing-view exception.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.tv_replenish_num;
      TextView tvReplenishNum = rootView.findViewById(id);
      if (tvReplenishNum == null) {
        break missingId;
      }

      id = R.id.tv_unshelve_location_name;
      TextView tvUnshelveLocationName = rootView.findViewById(id);
      if (tvUnshelveLocationName == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as llRootView.
      return new ItemReplenishedLoactionBinding((LinearLayout) rootView, etReplenishNum,
          etScanUnshelveLocation, llRootView, tvReplenishNum, tvUnshelveLocationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
