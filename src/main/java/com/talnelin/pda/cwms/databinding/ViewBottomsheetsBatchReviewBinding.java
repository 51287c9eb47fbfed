/*
 * Binds the view_bottomsheets_batch_review layout, which holds four text views in a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind finds the four views by id in order
 * and returns a binding with all of them, or throws naming the first one it could not find.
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

public final class ViewBottomsheetsBatchReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBatchReview;

  @NonNull
  public final TextView tvMultipleReview;

  @NonNull
  public final TextView tvPackageReg;

  @NonNull
  public final TextView tvSnReview;

  private ViewBottomsheetsBatchReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBatchReview, @NonNull TextView tvMultipleReview,
      @NonNull TextView tvPackageReg, @NonNull TextView tvSnReview) {
    this.rootView = rootView;
    this.tvBatchReview = tvBatchReview;
    this.tvMultipleReview = tvMultipleReview;
    this.tvPackageReg = tvPackageReg;
    this.tvSnReview = tvSnReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsBatchReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the three-argument overload never
    // reaches addView on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsBatchReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottomsheets_batch_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsBatchReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each found view stays in a local until the end of the block, and if a later lookup breaks
    // out none of them is kept. With tv_package_reg missing, tv_batch_review and
    // tv_multiple_review are found and discarded, and the exception names tv_package_reg.
    missingId: {
      id = R.id.tv_batch_review;
      TextView tvBatchReview = rootView.findViewById(id);
      if (tvBatchReview == null) {
        break missingId;
      }

      id = R.id.tv_multiple_review;
      TextView tvMultipleReview = rootView.findViewById(id);
      if (tvMultipleReview == null) {
        break missingId;
      }

      id = R.id.tv_package_reg;
      TextView tvPackageReg = rootView.findViewById(id);
      if (tvPackageReg == null) {
        break missingId;
      }

      id = R.id.tv_sn_review;
      TextView tvSnReview = rootView.findViewById(id);
      if (tvSnReview == null) {
        break missingId;
      }

      return new ViewBottomsheetsBatchReviewBinding((LinearLayout) rootView, tvBatchReview,
          tvMultipleReview, tvPackageReg, tvSnReview);
    }
    // The message uses the resource name, so a layout that lacks a view fails with a readable id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
