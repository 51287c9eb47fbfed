/*
 * Abstract binding type for the receive-and-shelve layout, exposing as public final fields its
 * scan input, three LinearLayouts, three CheckBoxes, a SwipeRecyclerView, a SwipeRefreshLayout and
 * a TextView. A generated subclass passes the cast views through the protected constructor. The
 * static inflate and bind methods resolve R.layout.fragment_receive_and_shelve through
 * ViewDataBinding, passing DataBindingUtil's default component unless a deprecated overload
 * supplies one.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binding for fragment_receive_and_shelve: the views with ids.
 */
public abstract class FragmentReceiveAndShelveBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final LinearLayout llOrderType1;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final CheckBox rbAllocate;

  @NonNull
  public final CheckBox rbBack;

  @NonNull
  public final CheckBox rbReceipt;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * SwipeRefreshLayout is the AndroidX pull-to-refresh container from androidx.swiperefreshlayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvOrderType;

  /**
   * The ten views arrive in alphabetical field order, and each is stored once in a final field.
   */
  protected FragmentReceiveAndShelveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanPickCode, LinearLayout llOrderType,
      LinearLayout llOrderType1, LinearLayout llType, CheckBox rbAllocate, CheckBox rbBack,
      CheckBox rbReceipt, SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.llOrderType = llOrderType;
    this.llOrderType1 = llOrderType1;
    this.llType = llType;
    this.rbAllocate = rbAllocate;
    this.rbBack = rbBack;
    this.rbReceipt = rbReceipt;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvOrderType = tvOrderType;
  }

  @NonNull
  public static FragmentReceiveAndShelveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root; with false, root is only used for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveAndShelveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed straight to inflateInternal.
    return ViewDataBinding.<FragmentReceiveAndShelveBinding>inflateInternal(inflater, R.layout.fragment_receive_and_shelve, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiveAndShelveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places getRoot() in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveAndShelveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiveAndShelveBinding>inflateInternal(inflater, R.layout.fragment_receive_and_shelve, null, false, component);
  }

  public static FragmentReceiveAndShelveBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiveAndShelveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for this layout id.
    return (FragmentReceiveAndShelveBinding)bind(component, view, R.layout.fragment_receive_and_shelve);
  }
}
