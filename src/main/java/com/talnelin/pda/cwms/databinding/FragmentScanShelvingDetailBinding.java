/*
 * Gives typed, final references to the five id-bearing views of the fragment_scan_shelving_detail
 * layout: a text input, a SwipeRecyclerView and three TextViews, one of them named submit. The
 * factories without a component forward to their deprecated twins with
 * DataBindingUtil.getDefaultComponent(). Those twins pass the fragment_scan_shelving_detail layout
 * id to ViewDataBinding, which inflates or binds. FragmentScanShelvingDetailBindingImpl fills the
 * fields once through the protected constructor.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_scan_shelving_detail: the views with ids.
 */
public abstract class FragmentScanShelvingDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final SwipeRecyclerView recyclerview;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReceiptId;

  /**
   * FragmentScanShelvingDetailBindingImpl passes mapped slots 3, 4, 5, 2 and 1 in this parameter
   * order. Reordering the three TextView parameters (submit, tvCount, tvReceiptId) would still
   * compile but swap their views.
   */
  protected FragmentScanShelvingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanPickCode, SwipeRecyclerView recyclerview,
      TextView submit, TextView tvCount, TextView tvReceiptId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.recyclerview = recyclerview;
    this.submit = submit;
    this.tvCount = tvCount;
    this.tvReceiptId = tvReceiptId;
  }

  @NonNull
  public static FragmentScanShelvingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanShelvingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params; attachToRoot true also adds the inflated view
    // to it.
    return ViewDataBinding.<FragmentScanShelvingDetailBinding>inflateInternal(inflater, R.layout.fragment_scan_shelving_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanShelvingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanShelvingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and so no parent-derived layout params.
    return ViewDataBinding.<FragmentScanShelvingDetailBinding>inflateInternal(inflater, R.layout.fragment_scan_shelving_detail, null, false, component);
  }

  public static FragmentScanShelvingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanShelvingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id over an existing view.
    return (FragmentScanShelvingDetailBinding)bind(component, view, R.layout.fragment_scan_shelving_detail);
  }
}
