/*
 * Binds the item_receive_shelving_task layout, a CardView holding twenty-six named child views:
 * sixteen text views, an EditText, an icon, a RelativeLayout and seven LinearLayout rows. The
 * inflate overloads create the view tree and give its root to bind. bind finds every child by id
 * in one fixed order and passes them all, with the root, to the private constructor. If any id
 * finds nothing, the remaining lookups are skipped and a NullPointerException names that id. The
 * fields point at the views in the tree itself, so changes made through them appear in the root
 * that getRoot returns.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemReceiveShelvingTaskBinding implements ViewBinding {
  /**
   * Private and returned from getRoot as a CardView, the same type bind casts the root to.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed TextView despite its et prefix, as is etReceived, so only TextView methods are available
   * on them; etScaned below is the only EditText in this binding.
   */
  @NonNull
  public final TextView etLocation;

  @NonNull
  public final TextView etReceived;

  @NonNull
  public final EditText etScaned;

  @NonNull
  public final TextView itemBatch;

  /**
   * A RelativeLayout here, while the field of the same name in
   * ItemMultipleReviewDetailNoPicBinding is a LinearLayout, so code shared between the two cannot
   * use one field type for it.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Seven LinearLayout fields start here; together with itemRootView they are the container views
   * of this binding, and the remaining fields are single widgets.
   */
  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llGoodsType;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llSn;

  /**
   * Sixteen plain TextView fields are bound in all, counting etLocation, etReceived and itemBatch
   * alongside the tv fields.
   */
  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvExpected;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvShelve;

  @NonNull
  public final TextView tvShopBarcode;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvSpecs;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameter order matches both the field order and the order of lookups in bind; many parameters
   * share a type, so swapping two of them would still compile yet wire the wrong views.
   */
  private ItemReceiveShelvingTaskBinding(@NonNull CardView rootView, @NonNull TextView etLocation,
      @NonNull TextView etReceived, @NonNull EditText etScaned, @NonNull TextView itemBatch,
      @NonNull RelativeLayout itemRootView, @NonNull ImageView ivIcon, @NonNull LinearLayout llBatch,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llGoodsType, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llReason, @NonNull LinearLayout llSn,
      @NonNull TextView tvBatch, @NonNull TextView tvCopy, @NonNull TextView tvExpected,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvGoodsSpec, @NonNull TextView tvReason,
      @NonNull TextView tvShelve, @NonNull TextView tvShopBarcode, @NonNull TextView tvShopName,
      @NonNull TextView tvShopType, @NonNull TextView tvSn, @NonNull TextView tvSpecs,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.etLocation = etLocation;
    this.etReceived = etReceived;
    this.etScaned = etScaned;
    this.itemBatch = itemBatch;
    this.itemRootView = itemRootView;
    this.ivIcon = ivIcon;
    this.llBatch = llBatch;
    this.llDate = llDate;
    this.llGoodsType = llGoodsType;
    this.llItem = llItem;
    this.llLocation = llLocation;
    this.llReason = llReason;
    this.llSn = llSn;
    this.tvBatch = tvBatch;
    this.tvCopy = tvCopy;
    this.tvExpected = tvExpected;
    this.tvExpiryDate = tvExpiryDate;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvReason = tvReason;
    this.tvShelve = tvShelve;
    this.tvShopBarcode = tvShopBarcode;
    this.tvShopName = tvShopName;
    this.tvShopType = tvShopType;
    this.tvSn = tvSn;
    this.tvSpecs = tvSpecs;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveShelvingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the card root gets no LayoutParams from its XML; a later
    // addView without params gives it the container's default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveShelvingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the card itself; the parent, when
    // present, only lets the XML layout_ attributes be turned into LayoutParams.
    View root = inflater.inflate(R.layout.item_receive_shelving_task, parent, false);
    // Attaching by hand keeps bind working on the card; attachToParent set to true with a null
    // parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveShelvingTaskBinding bind(@NonNull View rootView) {
    int id;
    // All twenty-six lookups run in sequence inside the labeled block, and each sets id first so a
    // break leaves the failing id behind. With et_scaned absent, for instance, the break comes on
    // the third lookup and the error names et_scaned, while ll_batch and every later view are
    // never searched.
    missingId: {
      id = R.id.et_location;
      // findViewById covers rootView and all its descendants; each cast throws ClassCastException
      // if the view found has a different class than expected.
      TextView etLocation = (TextView) rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_received;
      TextView etReceived = (TextView) rootView.findViewById(id);
      if (etReceived == null) {
        break missingId;
      }

      id = R.id.et_scaned;
      EditText etScaned = (EditText) rootView.findViewById(id);
      if (etScaned == null) {
        break missingId;
      }

      id = R.id.item_batch;
      TextView itemBatch = (TextView) rootView.findViewById(id);
      if (itemBatch == null) {
        break missingId;
      }

      id = R.id.item_root_view;
      RelativeLayout itemRootView = (RelativeLayout) rootView.findViewById(id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_batch;
      LinearLayout llBatch = (LinearLayout) rootView.findViewById(id);
      if (llBatch == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = (LinearLayout) rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_goods_type;
      LinearLayout llGoodsType = (LinearLayout) rootView.findViewById(id);
      if (llGoodsType == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = (LinearLayout) rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = (LinearLayout) rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = (LinearLayout) rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.ll_sn;
      LinearLayout llSn = (LinearLayout) rootView.findViewById(id);
      if (llSn == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = (TextView) rootView.findViewById(id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_expected;
      TextView tvExpected = (TextView) rootView.findViewById(id);
      if (tvExpected == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = (TextView) rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = (TextView) rootView.findViewById(id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = (TextView) rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_shelve;
      TextView tvShelve = (TextView) rootView.findViewById(id);
      if (tvShelve == null) {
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

      id = R.id.tv_shop_type;
      TextView tvShopType = (TextView) rootView.findViewById(id);
      if (tvShopType == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = (TextView) rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      TextView tvSpecs = (TextView) rootView.findViewById(id);
      if (tvSpecs == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Only reached when none of the twenty-six lookups returned null; the root cast requires the
      // view passed to bind to be a CardView.
      return new ItemReceiveShelvingTaskBinding((CardView) rootView, etLocation, etReceived,
          etScaned, itemBatch, itemRootView, ivIcon, llBatch, llDate, llGoodsType, llItem,
          llLocation, llReason, llSn, tvBatch, tvCopy, tvExpected, tvExpiryDate, tvGoodsSpec,
          tvReason, tvShelve, tvShopBarcode, tvShopName, tvShopType, tvSn, tvSpecs, tvStatus);
    }
    // getResourceName gives the full resource name for the id that failed, which makes the message
    // readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
