/*
 * Declares the binding type for fragment_batch_review_detail. It holds twelve public final fields
 * for the layout's views with ids, each assigned once by a subclass constructor, and static
 * inflate and bind factories. Every factory passes R.layout.fragment_batch_review_detail to the
 * data binding library. The overloads without a component supply DataBindingUtil's default one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.pda.cwms.R;

/**
 * Binding for fragment_batch_review_detail: the views with ids.
 */
public abstract class FragmentBatchReviewDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final EditText etConsumables;

  @NonNull
  public final EditText etReviewCount;

  @NonNull
  public final EditText etScanExpressCode;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvExpressCode;

  @NonNull
  public final TextView tvNumCount;

  @NonNull
  public final TextView tvPickId;

  @NonNull
  public final TextView tvReviewNum;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass that swaps two
   * TextView arguments still compiles but puts views in the wrong fields.
   */
  protected FragmentBatchReviewDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanPickCode, EditText etConsumables,
      EditText etReviewCount, EditText etScanExpressCode, LinearLayout llLayout,
      RecyclerView recyclerView, TextView tvCancelOrder, TextView tvExpressCode,
      TextView tvNumCount, TextView tvPickId, TextView tvReviewNum, TextView tvSubmit) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // FragmentBatchReviewDetailBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.etConsumables = etConsumables;
    this.etReviewCount = etReviewCount;
    this.etScanExpressCode = etScanExpressCode;
    this.llLayout = llLayout;
    this.recyclerView = recyclerView;
    this.tvCancelOrder = tvCancelOrder;
    this.tvExpressCode = tvExpressCode;
    this.tvNumCount = tvNumCount;
    this.tvPickId = tvPickId;
    this.tvReviewNum = tvReviewNum;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static FragmentBatchReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatchReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new tree; with true,
    // the tree is also added to it.
    return ViewDataBinding.<FragmentBatchReviewDetailBinding>inflateInternal(inflater, R.layout.fragment_batch_review_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBatchReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatchReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree comes back detached.
    return ViewDataBinding.<FragmentBatchReviewDetailBinding>inflateInternal(inflater, R.layout.fragment_batch_review_detail, null, false, component);
  }

  public static FragmentBatchReviewDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatchReviewDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_batch_review_detail layout; the result is
    // cast to this type.
    return (FragmentBatchReviewDetailBinding)bind(component, view, R.layout.fragment_batch_review_detail);
  }
}
