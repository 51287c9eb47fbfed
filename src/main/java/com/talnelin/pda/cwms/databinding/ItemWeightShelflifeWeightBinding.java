/*
 * Holds typed references to the three text views of the item_weight_shelflife_weight row, under a
 * LinearLayout root. inflate builds the row and passes it to bind, which finds each child by ID
 * and throws if one is missing. The fields are final, so a binding always refers to the same
 * views.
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

public final class ItemWeightShelflifeWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvShelfLife;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, reached only from bind once all three text views are found.
   */
  private ItemWeightShelflifeWeightBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDel,
      @NonNull TextView tvShelfLife, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvShelfLife = tvShelfLife;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightShelflifeWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightShelflifeWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but the row is attached below only when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_weight_shelflife_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightShelflifeWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks with id equal to the ID just searched; for example, a missing
    // tv_shelf_life is reported and tv_weight is skipped.
    missingId: {
      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_shelf_life;
      TextView tvShelfLife = rootView.findViewById(id);
      if (tvShelfLife == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the row's root view has another
      // type.
      return new ItemWeightShelflifeWeightBinding((LinearLayout) rootView, tvDel, tvShelfLife,
          tvWeight);
    }
    // Converts the missing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
