/*
 * Binds the item_weight_detail layout, a CardView holding a nested RecyclerView, a delete icon,
 * three LinearLayout sections and eight text views. Callers get each view as a typed field without
 * searching the tree themselves. inflate creates the views and delegates to bind. bind resolves
 * all thirteen children by ID in a fixed order and refuses to build a binding if any is missing.
 * The binding only holds references: it sets no adapter, listener or text. That wiring belongs to
 * whoever inflates it, typically a list adapter using getRoot as the item view.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemWeightDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView etPickNum;

  @NonNull
  public final RecyclerView itemSystemRv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llPickTitle;

  @NonNull
  public final LinearLayout llWeightUnit;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvExpectedNum;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOutCode;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private; bind is the single entry point and passes the root plus thirteen children found
   * non-null.
   */
  private ItemWeightDetailBinding(@NonNull CardView rootView, @NonNull TextView etPickNum,
      @NonNull RecyclerView itemSystemRv, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llPickTitle,
      @NonNull LinearLayout llWeightUnit, @NonNull TextView tvAdd,
      @NonNull TextView tvExpectedNum, @NonNull TextView tvItemCode, @NonNull TextView tvItemName,
      @NonNull TextView tvOutCode, @NonNull TextView tvSku, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.etPickNum = etPickNum;
    this.itemSystemRv = itemSystemRv;
    this.ivDelete = ivDelete;
    this.llLayout = llLayout;
    this.llPickTitle = llPickTitle;
    this.llWeightUnit = llWeightUnit;
    this.tvAdd = tvAdd;
    this.tvExpectedNum = tvExpectedNum;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvOutCode = tvOutCode;
    this.tvSku = tvSku;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens below only when attachToParent is true,
    // and then parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_weight_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss at any step breaks out with id set to the ID just searched. For instance, if
    // ll_weight_unit is absent, the exception names ll_weight_unit and the remaining seven text
    // views are skipped.
    missingId: {
      id = R.id.et_pick_num;
      TextView etPickNum = rootView.findViewById(id);
      if (etPickNum == null) {
        break missingId;
      }

      // Only the nested RecyclerView's reference is captured; its layout manager and adapter must
      // be set by the caller before it shows anything.
      id = R.id.item_system_rv;
      RecyclerView itemSystemRv = rootView.findViewById(id);
      if (itemSystemRv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_pick_title;
      LinearLayout llPickTitle = rootView.findViewById(id);
      if (llPickTitle == null) {
        break missingId;
      }

      id = R.id.ll_weight_unit;
      LinearLayout llWeightUnit = rootView.findViewById(id);
      if (llWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_expected_num;
      TextView tvExpectedNum = rootView.findViewById(id);
      if (tvExpectedNum == null) {
        break missingId;
      }

      // The lookup uses the ID exactly as the layout declares it, tv_itemCode in camel case, so
      // renaming the ID in the layout requires the same change here.
      id = R.id.tv_itemCode;
      TextView tvItemCode = rootView.findViewById(id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_out_code;
      TextView tvOutCode = rootView.findViewById(id);
      if (tvOutCode == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = rootView.findViewById(id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast to CardView can still
      // throw ClassCastException if bind is handed a different view type.
      return new ItemWeightDetailBinding((CardView) rootView, etPickNum, itemSystemRv, ivDelete,
          llLayout, llPickTitle, llWeightUnit, tvAdd, tvExpectedNum, tvItemCode, tvItemName,
          tvOutCode, tvSku, tvWeight);
    }
    // Runs only after a break; the numeric id is turned into its resource name so the exception
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
