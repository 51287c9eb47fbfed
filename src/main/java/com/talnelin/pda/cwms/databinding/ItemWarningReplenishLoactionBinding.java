/*
 * Holds typed references to the views of the item_warning_replenish_loaction layout: two edit
 * fields, two labels and the LinearLayout root. Both inflate methods build the view tree and pass
 * it to bind. bind looks up each child by ID and throws if any is absent. The resulting object
 * never changes its references. llRootView and the private root field refer to the same view, and
 * getRoot returns it.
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

public final class ItemWarningReplenishLoactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReplenishNum;

  @NonNull
  public final EditText etScanUnshelveLocation;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvReplenishNum;

  @NonNull
  public final TextView tvUnshelveLocationName;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemWarningReplenishLoactionBinding(@NonNull LinearLayout rootView,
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
  public static ItemWarningReplenishLoactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningReplenishLoactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit that container, but attaching
    // is always done by hand below. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_warning_replenish_loaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningReplenishLoactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just
    // searched, so the error below names the first missing view in lookup order.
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

      // The root itself serves as llRootView, so this cast throws ClassCastException when the view
      // passed in is not a LinearLayout, before the TextView lookups run.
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

      return new ItemWarningReplenishLoactionBinding((LinearLayout) rootView, etReplenishNum,
          etScanUnshelveLocation, llRootView, tvReplenishNum, tvUnshelveLocationName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
