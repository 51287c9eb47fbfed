/*
 * Binds the item_diff_enter_warehouse_list layout, holding its root LinearLayout and the
 * tv_diff_goods_name and tv_diff_num TextViews. Both inflate overloads inflate the layout and then
 * call bind on the new root. bind checks each child by id in order and throws, naming the missing
 * id, before any binding is built. The resulting public fields are therefore never null.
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

public final class ItemDiffEnterWarehouseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiffGoodsName;

  @NonNull
  public final TextView tvDiffNum;

  private ItemDiffEnterWarehouseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDiffGoodsName, @NonNull TextView tvDiffNum) {
    this.rootView = rootView;
    this.tvDiffGoodsName = tvDiffGoodsName;
    this.tvDiffNum = tvDiffNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiffEnterWarehouseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays unattached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiffEnterWarehouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps bind's input the same whether or
    // not the caller attaches; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_diff_enter_warehouse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiffEnterWarehouseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_diff_goods_name;
      TextView tvDiffGoodsName = rootView.findViewById(R.id.tv_diff_goods_name);
      if (tvDiffGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_diff_num;
      TextView tvDiffNum = rootView.findViewById(R.id.tv_diff_num);
      if (tvDiffNum == null) {
        break missingId;
      }

      // Only reached when both TextViews were found; a root that is not a LinearLayout makes the
      // cast throw.
      return new ItemDiffEnterWarehouseListBinding((LinearLayout) rootView, tvDiffGoodsName,
          tvDiffNum);
    }
    // With tv_diff_goods_name missing, id stays at that resource and the tv_diff_num lookup is
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
