/*
 * Holds the tvGoodsCode and tvGoodsName text views of the item_product_profile_goods_item layout;
 * bind finds them by id under the LinearLayout root, and either inflate overload calls bind after
 * building the layout.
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

public final class ItemProductProfileGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvGoodsName;

  private ItemProductProfileGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoodsCode, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductProfileGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductProfileGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means bind always receives the inflated root,
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_product_profile_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductProfileGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: each break jumps past the return
    // to the code that builds the error message from id.
    missingId: {
      id = R.id.tv_goods_code;
      TextView tvGoodsCode = (TextView) rootView.findViewById(id);
      if (tvGoodsCode == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // Both children were found; the cast to LinearLayout fails with ClassCastException if bind
      // was handed a view of another type.
      return new ItemProductProfileGoodsItemBinding((LinearLayout) rootView, tvGoodsCode,
          tvGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
