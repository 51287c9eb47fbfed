/*
 * Binds the item_replenished_order_info_list layout: a LinearLayout root whose four TextViews are
 * found once and kept as final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind checks the four ids in the order they are declared and stops at the first one
 * missing. The fields are final, so a binding stays tied to the view tree it was built from.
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

public final class ItemReplenishedOrderInfoListBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReplenishedOrderCode;

  @NonNull
  public final TextView tvShelveLocationName;

  @NonNull
  public final TextView tvUnshelveCount;

  @NonNull
  public final TextView tvUnshelveLocationName;

  private ItemReplenishedOrderInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReplenishedOrderCode, @NonNull TextView tvShelveLocationName,
      @NonNull TextView tvUnshelveCount, @NonNull TextView tvUnshelveLocationName) {
    this.rootView = rootView;
    this.tvReplenishedOrderCode = tvReplenishedOrderCode;
    this.tvShelveLocationName = tvShelveLocationName;
    this.tvUnshelveCount = tvUnshelveCount;
    this.tvUnshelveLocationName = tvUnshelveLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplenishedOrderInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplenishedOrderInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added only when attachToParent is true. In
    // that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_replenished_order_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplenishedOrderInfoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only the first missing id is reported. If both tv_shelve_location_name and tv_unshelve_count
    // are absent, the break happens at tv_shelve_location_name and the message names that one.
    missingId: {
      id = R.id.tv_replenished_order_code;
      TextView tvReplenishedOrderCode = rootView.findViewById(id);
      if (tvReplenishedOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_shelve_location_name;
      TextView tvShelveLocationName = rootView.findViewById(id);
      if (tvShelveLocationName == null) {
        break missingId;
      }

      id = R.id.tv_unshelve_count;
      TextView tvUnshelveCount = rootView.findViewById(id);
      if (tvUnshelveCount == null) {
        break missingId;
      }

      id = R.id.tv_unshelve_location_name;
      TextView tvUnshelveLocationName = rootView.findViewById(id);
      if (tvUnshelveLocationName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemReplenishedOrderInfoListBinding((LinearLayout) rootView,
          tvReplenishedOrderCode, tvShelveLocationName, tvUnshelveCount, tvUnshelveLocationName);
    }
    // Turns the id the block stopped on back into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
