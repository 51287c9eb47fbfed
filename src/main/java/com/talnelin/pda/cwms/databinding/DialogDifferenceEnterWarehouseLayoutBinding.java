/*
 * Gives typed access to the dialog_difference_enter_warehouse_layout resource. Under the
 * LinearLayout root it holds two buttons, an inner LinearLayout, a SwipeRecyclerView from the
 * com.yanzhenjie recyclerview library, and three TextViews. inflate creates the tree and passes it
 * to bind, which resolves seven ids in field order and throws on the first one missing. Only a
 * complete lookup reaches the private constructor, so getRoot and every field refer to views of
 * one tree.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public final class DialogDifferenceEnterWarehouseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSubmit;

  /**
   * This is a second LinearLayout, found by id inside the root, and it is distinct from the root
   * LinearLayout returned by getRoot. bind fails if it is absent.
   */
  @NonNull
  public final LinearLayout llMergeOperate;

  /**
   * The field is typed as SwipeRecyclerView, so the layout must declare that class, or a subclass
   * of it, under recycler_view. A plain RecyclerView with this id would throw ClassCastException
   * when assigned in bind.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvDiffGoodsName;

  @NonNull
  public final TextView tvDiffNum;

  @NonNull
  public final TextView tvTitle;

  private DialogDifferenceEnterWarehouseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCancel, @NonNull Button btSubmit, @NonNull LinearLayout llMergeOperate,
      @NonNull SwipeRecyclerView recyclerView, @NonNull TextView tvDiffGoodsName,
      @NonNull TextView tvDiffNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.llMergeOperate = llMergeOperate;
    this.recyclerView = recyclerView;
    this.tvDiffGoodsName = tvDiffGoodsName;
    this.tvDiffNum = tvDiffNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDifferenceEnterWarehouseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDifferenceEnterWarehouseLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind, while parent
    // still provides layout params. Attaching happens in the separate addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_difference_enter_warehouse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDifferenceEnterWarehouseLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.ll_merge_operate;
      LinearLayout llMergeOperate = rootView.findViewById(id);
      if (llMergeOperate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_diff_goods_name;
      TextView tvDiffGoodsName = rootView.findViewById(id);
      if (tvDiffGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_diff_num;
      TextView tvDiffNum = rootView.findViewById(id);
      if (tvDiffNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDifferenceEnterWarehouseLayoutBinding((LinearLayout) rootView, btCancel,
          btSubmit, llMergeOperate, recyclerView, tvDiffGoodsName, tvDiffNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
