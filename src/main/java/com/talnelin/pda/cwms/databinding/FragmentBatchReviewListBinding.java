/*
 * Declares the binding type for fragment_batch_review_list, holding the scan EditText and the
 * SwipeRecyclerView. A subclass constructor assigns both fields once. The static inflate and bind
 * overloads all pass R.layout.fragment_batch_review_list to the data binding library, and the
 * overloads without a component use DataBindingUtil's default one.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_batch_review_list: the views with ids.
 */
public abstract class FragmentBatchReviewListBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Only subclasses call this; the two views must arrive in this order and are stored as given.
   */
  protected FragmentBatchReviewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanPickCode, SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentBatchReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatchReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<FragmentBatchReviewListBinding>inflateInternal(inflater, R.layout.fragment_batch_review_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBatchReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatchReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree with no container layout
    // parameters.
    return ViewDataBinding.<FragmentBatchReviewListBinding>inflateInternal(inflater, R.layout.fragment_batch_review_list, null, false, component);
  }

  public static FragmentBatchReviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatchReviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated fragment_batch_review_list layout and casts the binding
    // found to this type.
    return (FragmentBatchReviewListBinding)bind(component, view, R.layout.fragment_batch_review_list);
  }
}
