/*
 * Holds direct references to the views of one spot-check task row, whose root is a CardView. A
 * caller gets an instance from inflate, which builds the row from R.layout.item_spot_check_task
 * and passes the new tree to bind, or calls bind on a tree that already exists. bind looks up
 * seven views by id and throws at the first one that is absent, so a binding that is returned has
 * every field set. getRoot then gives the card, which can be added to a list or a parent.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemSpotCheckTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etShopSpotCheckNum;

  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView itemShopName;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvShopBarcode;

  @NonNull
  public final TextView tvShopExpNum;

  @NonNull
  public final TextView tvShopName;

  /**
   * Private, so every instance comes from bind after each argument has been found non-null.
   */
  private ItemSpotCheckTaskBinding(@NonNull CardView rootView,
      @NonNull EditText etShopSpotCheckNum, @NonNull LinearLayout itemRootView,
      @NonNull TextView itemShopName, @NonNull ImageView ivIcon, @NonNull TextView tvShopBarcode,
      @NonNull TextView tvShopExpNum, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.etShopSpotCheckNum = etShopSpotCheckNum;
    this.itemRootView = itemRootView;
    this.itemShopName = itemShopName;
    this.ivIcon = ivIcon;
    this.tvShopBarcode = tvShopBarcode;
    this.tvShopExpNum = tvShopExpNum;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotCheckTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotCheckTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // decided separately below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_spot_check_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotCheckTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_shop_spot_check_num;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // class raises a ClassCastException here rather than the missing-view message.
      EditText etShopSpotCheckNum = (EditText) rootView.findViewById(id);
      if (etShopSpotCheckNum == null) {
        break missingId;
      }

      id = R.id.item_root_view;
      LinearLayout itemRootView = (LinearLayout) rootView.findViewById(id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.item_shop_name;
      TextView itemShopName = (TextView) rootView.findViewById(id);
      if (itemShopName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_shop_barcode;
      TextView tvShopBarcode = (TextView) rootView.findViewById(id);
      if (tvShopBarcode == null) {
        break missingId;
      }

      id = R.id.tv_shop_exp_num;
      TextView tvShopExpNum = (TextView) rootView.findViewById(id);
      if (tvShopExpNum == null) {
        break missingId;
      }

      // This is the last lookup. Because checks run in order, a layout missing several of these
      // views reports only the earliest one.
      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // rootView itself must be a CardView, otherwise this cast throws even after all seven
      // lookups succeeded.
      return new ItemSpotCheckTaskBinding((CardView) rootView, etShopSpotCheckNum, itemRootView,
          itemShopName, ivIcon, tvShopBarcode, tvShopExpNum, tvShopName);
    }
    // getResourceName turns the int id into "package:type/entry" form, e.g.
    // "com.talnelin.pda.cwms:id/tv_shop_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
