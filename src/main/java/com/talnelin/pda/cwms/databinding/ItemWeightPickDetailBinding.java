/*
 * Wraps the item_weight_pick_detail layout, a CardView holding a SwipeRecyclerView list, an
 * editable amount field and several labels. Callers reach each of these as a typed field. inflate
 * builds the view tree and passes it to bind. bind resolves twelve children by ID in a fixed order
 * and throws naming the first one it cannot find. No adapter, listener or text is set here;
 * callers do that through the public fields, and use getRoot to place the card in a container or
 * return it as an item view.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public final class ItemWeightPickDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etPickNum;

  @NonNull
  public final LinearLayout llPickTitle;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SwipeRecyclerView recycleView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOutCode;

  @NonNull
  public final TextView tvPickState;

  @NonNull
  public final TextView tvPlanNum;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so every instance has gone through bind's checks and holds only non-null views.
   */
  private ItemWeightPickDetailBinding(@NonNull CardView rootView, @NonNull EditText etPickNum,
      @NonNull LinearLayout llPickTitle, @NonNull LinearLayout llRoot,
      @NonNull SwipeRecyclerView recycleView, @NonNull TextView tvAdd,
      @NonNull TextView tvItemCode, @NonNull TextView tvItemName, @NonNull TextView tvOutCode,
      @NonNull TextView tvPickState, @NonNull TextView tvPlanNum, @NonNull TextView tvSku,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.etPickNum = etPickNum;
    this.llPickTitle = llPickTitle;
    this.llRoot = llRoot;
    this.recycleView = recycleView;
    this.tvAdd = tvAdd;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvOutCode = tvOutCode;
    this.tvPickState = tvPickState;
    this.tvPlanNum = tvPlanNum;
    this.tvSku = tvSku;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and has
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root to it is done manually below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_weight_pick_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightPickDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the ID of the first missing view. For example,
    // a layout lacking recycle_view makes the exception name recycle_view, and tv_add onward are
    // not searched.
    missingId: {
      id = R.id.et_pick_num;
      EditText etPickNum = rootView.findViewById(id);
      if (etPickNum == null) {
        break missingId;
      }

      id = R.id.ll_pick_title;
      LinearLayout llPickTitle = rootView.findViewById(id);
      if (llPickTitle == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // findViewById returns a generic type that is cast here to SwipeRecyclerView, so a view with
      // this ID of another class throws ClassCastException rather than breaking to the missing-ID
      // error.
      id = R.id.recycle_view;
      SwipeRecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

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

      // This layout declares tv_outCode, unlike tv_out_code in item_weight_detail. Each binding
      // looks up only its own layout's ID, so the two must be renamed separately.
      id = R.id.tv_outCode;
      TextView tvOutCode = rootView.findViewById(id);
      if (tvOutCode == null) {
        break missingId;
      }

      id = R.id.tv_pick_state;
      TextView tvPickState = rootView.findViewById(id);
      if (tvPickState == null) {
        break missingId;
      }

      id = R.id.tv_planNum;
      TextView tvPlanNum = rootView.findViewById(id);
      if (tvPlanNum == null) {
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

      // Built only when all twelve children exist; the CardView cast on the root is the one
      // failure still possible at this point.
      return new ItemWeightPickDetailBinding((CardView) rootView, etPickNum, llPickTitle, llRoot,
          recycleView, tvAdd, tvItemCode, tvItemName, tvOutCode, tvPickState, tvPlanNum, tvSku,
          tvWeight);
    }
    // Reached solely through a break; getResourceName gives the readable name of id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
