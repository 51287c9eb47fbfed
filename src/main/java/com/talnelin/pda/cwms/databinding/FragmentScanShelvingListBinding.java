/*
 * Gives typed, final references to the five id-bearing views of the fragment_scan_shelving_list
 * layout: an EditText, the llOrderType LinearLayout, the tvOrderType TextView, a
 * SwipeRefreshLayout and a SwipeRecyclerView. Factories without a component forward to their
 * deprecated twins with DataBindingUtil.getDefaultComponent(). Those twins pass the
 * fragment_scan_shelving_list layout id to ViewDataBinding to inflate or bind.
 * FragmentScanShelvingListBindingImpl fills the fields once through the protected constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talnelin.pda.cwms.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_scan_shelving_list: the views with ids.
 */
public abstract class FragmentScanShelvingListBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvOrderType;

  /**
   * FragmentScanShelvingListBindingImpl passes slots 3, 1, 5, 4 and 2 in this order. All five
   * types differ, so reordering these parameters breaks that call at compile time rather than
   * miswiring views.
   */
  protected FragmentScanShelvingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanPickCode, LinearLayout llOrderType,
      SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.llOrderType = llOrderType;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvOrderType = tvOrderType;
  }

  @NonNull
  public static FragmentScanShelvingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanShelvingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only shapes the inflated view's layout params; true
    // also adds the view to root.
    return ViewDataBinding.<FragmentScanShelvingListBinding>inflateInternal(inflater, R.layout.fragment_scan_shelving_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanShelvingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanShelvingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the binding's root is returned unattached.
    return ViewDataBinding.<FragmentScanShelvingListBinding>inflateInternal(inflater, R.layout.fragment_scan_shelving_list, null, false, component);
  }

  public static FragmentScanShelvingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanShelvingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view under the fragment_scan_shelving_list layout id and casts the result.
    return (FragmentScanShelvingListBinding)bind(component, view, R.layout.fragment_scan_shelving_list);
  }
}
