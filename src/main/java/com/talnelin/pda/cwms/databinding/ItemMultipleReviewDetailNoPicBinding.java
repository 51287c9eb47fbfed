/*
 * Holds typed references to the views of the item_multiple_review_detail_no_pic layout so callers
 * can reach them without their own findViewById calls. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up eleven child views by id and passes them, with
 * the root, to the private constructor. bind can also be called on its own for a view already
 * inflated from the same layout. Instances cannot change after construction, and getRoot returns
 * the CardView that holds the whole layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemMultipleReviewDetailNoPicBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CardView rather than the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final EditText etActualPickNum;

  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvExceptedNum;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvPackedNum;

  @NonNull
  public final TextView tvPickState;

  @NonNull
  public final TextView tvShopBarcode;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSpce;

  /**
   * Private, so bind is the only way to get an instance; the constructor only stores references
   * and checks nothing, relying on bind having already found every view.
   */
  private ItemMultipleReviewDetailNoPicBinding(@NonNull CardView rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull EditText etActualPickNum,
      @NonNull LinearLayout itemRootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvExceptedNum, @NonNull TextView tvItemCode, @NonNull TextView tvPackedNum,
      @NonNull TextView tvPickState, @NonNull TextView tvShopBarcode, @NonNull TextView tvShopName,
      @NonNull TextView tvSpce) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.etActualPickNum = etActualPickNum;
    this.itemRootView = itemRootView;
    this.ivIcon = ivIcon;
    this.tvExceptedNum = tvExceptedNum;
    this.tvItemCode = tvItemCode;
    this.tvPackedNum = tvPackedNum;
    this.tvPickState = tvPickState;
    this.tvShopBarcode = tvShopBarcode;
    this.tvShopName = tvShopName;
    this.tvSpce = tvSpce;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleReviewDetailNoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no LayoutParams from its XML layout_ attributes,
    // so this form suits views that are later added somewhere with their own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleReviewDetailNoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout root itself rather than the
    // parent; the parent, if given, only supplies LayoutParams for that root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_multiple_review_detail_no_pic, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleReviewDetailNoPicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a view is missing the break leaves
    // id naming the first absent view and skips the later lookups. For example, if tv_item_code is
    // not found, the five views found before it are dropped and the message below names
    // tv_item_code.
    missingId: {
      id = R.id.child_recycler_view;
      // findViewById searches rootView and all of its descendants; the cast throws
      // ClassCastException if a view with this id exists but is not a RecyclerView.
      RecyclerView childRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.et_actual_pick_num;
      EditText etActualPickNum = (EditText) rootView.findViewById(id);
      if (etActualPickNum == null) {
        break missingId;
      }

      id = R.id.item_root_view;
      LinearLayout itemRootView = (LinearLayout) rootView.findViewById(id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_excepted_num;
      TextView tvExceptedNum = (TextView) rootView.findViewById(id);
      if (tvExceptedNum == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = (TextView) rootView.findViewById(id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_packed_num;
      TextView tvPackedNum = (TextView) rootView.findViewById(id);
      if (tvPackedNum == null) {
        break missingId;
      }

      id = R.id.tv_pick_state;
      TextView tvPickState = (TextView) rootView.findViewById(id);
      if (tvPickState == null) {
        break missingId;
      }

      id = R.id.tv_shop_barcode;
      TextView tvShopBarcode = (TextView) rootView.findViewById(id);
      if (tvShopBarcode == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_spce;
      TextView tvSpce = (TextView) rootView.findViewById(id);
      if (tvSpce == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView must itself be a CardView or this
      // cast throws ClassCastException.
      return new ItemMultipleReviewDetailNoPicBinding((CardView) rootView, childRecyclerView,
          etActualPickNum, itemRootView, ivIcon, tvExceptedNum, tvItemCode, tvPackedNum,
          tvPickState, tvShopBarcode, tvShopName, tvSpce);
    }
    // getResourceName turns the numeric id into its full resource name so the exception text says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
