/*
 * Wraps the view_bottomsheets_inventory_over layout and its two text views so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads end in bind, which builds an
 * instance only after every required view is found under the root.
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

public final class ViewBottomsheetsInventoryOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDynamicInventory;

  @NonNull
  public final TextView tvRandomInventory;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ViewBottomsheetsInventoryOverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDynamicInventory, @NonNull TextView tvRandomInventory) {
    this.rootView = rootView;
    this.tvDynamicInventory = tvDynamicInventory;
    this.tvRandomInventory = tvRandomInventory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsInventoryOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view comes back detached and its layout attributes have
    // no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsInventoryOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get layout params from parent. The
    // call still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_bottomsheets_inventory_over, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsInventoryOverBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_dynamic_inventory;
      TextView tvDynamicInventory = rootView.findViewById(id);
      if (tvDynamicInventory == null) {
        break missingId;
      }

      id = R.id.tv_random_inventory;
      TextView tvRandomInventory = rootView.findViewById(id);
      if (tvRandomInventory == null) {
        break missingId;
      }

      return new ViewBottomsheetsInventoryOverBinding((LinearLayout) rootView, tvDynamicInventory,
          tvRandomInventory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
