/*
 * Declares the public view fields of the fragment_stockout_transfer layout and the static methods
 * that inflate or bind it. The fields are an edit text, an image view, a LinearLayout, a
 * SwipeRecyclerView and a text view. All overloads end in ViewDataBinding with
 * R.layout.fragment_stockout_transfer, which creates the concrete subclass that sets the fields
 * once through the protected constructor. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public abstract class FragmentStockoutTransferBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final ImageView ivSelectMenu;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvOrderType;

  protected FragmentStockoutTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanPickCode, ImageView ivSelectMenu, LinearLayout llType,
      SwipeRecyclerView recyclerView, TextView tvOrderType) {
    // The fields are final and assigned only here, so they keep the views found at construction
    // for as long as the binding lives.
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.ivSelectMenu = ivSelectMenu;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.tvOrderType = tvOrderType;
  }

  @NonNull
  public static FragmentStockoutTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockoutTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the parent; with false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentStockoutTransferBinding>inflateInternal(inflater, R.layout.fragment_stockout_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStockoutTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockoutTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<FragmentStockoutTransferBinding>inflateInternal(inflater, R.layout.fragment_stockout_transfer, null, false, component);
  }

  public static FragmentStockoutTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockoutTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type, so the view must come from
    // fragment_stockout_transfer for the cast to hold.
    return (FragmentStockoutTransferBinding)bind(component, view, R.layout.fragment_stockout_transfer);
  }
}
