/*
 * Wraps the item_package_regist layout, whose root is a LinearLayout, in a holder with one final
 * field per child view. inflate creates the view tree and passes it to bind, which finds the
 * llConsumable container and six text views by id. bind stops at the first view that is absent and
 * throws a NullPointerException naming it. The returned instance holds the very view objects that
 * sit in the tree, so changes made through its fields show in the layout returned by getRoot.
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

public final class ItemPackageRegistBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a TextView, so it is the one child here that can hold other views.
   */
  @NonNull
  public final LinearLayout llConsumable;

  @NonNull
  public final TextView tvConsignor;

  @NonNull
  public final TextView tvConsumableCode;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderNum;

  /**
   * Takes the views in the same order bind finds them; since most parameters share the TextView
   * type, swapping two of them would still compile but wire the wrong views to the fields.
   */
  private ItemPackageRegistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llConsumable, @NonNull TextView tvConsignor,
      @NonNull TextView tvConsumableCode, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId, @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.llConsumable = llConsumable;
    this.tvConsignor = tvConsignor;
    this.tvConsumableCode = tvConsumableCode;
    this.tvGoodsNum = tvGoodsNum;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root keeps no LayoutParams
    // from its XML until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root; the optional parent
    // only shapes that root's LayoutParams.
    View root = inflater.inflate(R.layout.item_package_regist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageRegistBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in declaration order, and id always holds the id of the lookup under way,
    // which is what the error message after the block reports.
    missingId: {
      id = R.id.ll_consumable;
      LinearLayout llConsumable = (LinearLayout) rootView.findViewById(id);
      if (llConsumable == null) {
        break missingId;
      }

      id = R.id.tv_consignor;
      TextView tvConsignor = (TextView) rootView.findViewById(id);
      if (tvConsignor == null) {
        break missingId;
      }

      id = R.id.tv_consumable_code;
      TextView tvConsumableCode = (TextView) rootView.findViewById(id);
      if (tvConsumableCode == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = (TextView) rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = (TextView) rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = (TextView) rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      return new ItemPackageRegistBinding((LinearLayout) rootView, llConsumable, tvConsignor,
          tvConsumableCode, tvGoodsNum, tvOrderDate, tvOrderId, tvOrderNum);
    }
    // Only reached by a break, so id is the id whose view came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
