/*
 * Binds the item_container_return_merge layout: a root LinearLayout containing an EditText, a
 * nested LinearLayout, a SwipeRecyclerView from the yanzhenjie recyclerview library, and six
 * TextViews. inflate builds the tree from the layout, optionally attaches it to a parent, and
 * passes its root to bind. bind resolves the nine children by id in a fixed order and constructs
 * the binding only when all exist, so every public field is non-null. The list view is exposed as
 * is, and adapters and menus for it are set up by whoever holds this binding.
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
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public final class ItemContainerReturnMergeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final LinearLayout llContainCode;

  /**
   * Typed as SwipeRecyclerView, so the view declared as recycler_view in the layout must be that
   * class or a subclass, or the assignment in bind fails at run time.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvContainerCode;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReturnTip;

  /**
   * Only bind calls this, in the same order as the lookups, so a new view needs a parameter, a
   * field, a lookup and an argument added together.
   */
  private ItemContainerReturnMergeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLocation, @NonNull LinearLayout llContainCode,
      @NonNull SwipeRecyclerView recyclerView, @NonNull TextView tvContainerCode,
      @NonNull TextView tvDetail, @NonNull TextView tvForm, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvReturnTip) {
    this.rootView = rootView;
    this.etLocation = etLocation;
    this.llContainCode = llContainCode;
    this.recyclerView = recyclerView;
    this.tvContainerCode = tvContainerCode;
    this.tvDetail = tvDetail;
    this.tvForm = tvForm;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvReturnTip = tvReturnTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainerReturnMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainerReturnMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is a separate step so bind
    // always sees an unattached root.
    View root = inflater.inflate(R.layout.item_container_return_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainerReturnMergeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups are ordered et_location first and tv_return_tip last, and a null at any step skips
      // the rest.
      id = R.id.et_location;
      EditText etLocation = rootView.findViewById(R.id.et_location);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.ll_containCode;
      LinearLayout llContainCode = rootView.findViewById(R.id.ll_containCode);
      if (llContainCode == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findViewById's result is assigned to the declared type, so a plain RecyclerView under this
      // id would fail with ClassCastException here, not with the missing-view exception.
      SwipeRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_container_code;
      TextView tvContainerCode = rootView.findViewById(R.id.tv_container_code);
      if (tvContainerCode == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(R.id.tv_detail);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_form;
      TextView tvForm = rootView.findViewById(R.id.tv_form);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_return_tip;
      TextView tvReturnTip = rootView.findViewById(R.id.tv_return_tip);
      if (tvReturnTip == null) {
        break missingId;
      }

      // The outer root itself must be a LinearLayout; ll_containCode is a separate child
      // LinearLayout found by id.
      return new ItemContainerReturnMergeBinding((LinearLayout) rootView, etLocation, llContainCode,
          recyclerView, tvContainerCode, tvDetail, tvForm, tvName, tvNum, tvReturnTip);
    }
    // getResourceName turns the last tried id into its full resource name, such as the package,
    // type and entry for tv_form if that view were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
