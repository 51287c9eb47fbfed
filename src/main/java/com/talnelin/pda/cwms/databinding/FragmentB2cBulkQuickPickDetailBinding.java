/*
 * Holds typed references to the views of the bulk quick-pick detail layout, along with the
 * bindable click handler that its two buttons call. Each static inflate or bind overload ends in
 * the binding library's inflateInternal or bind with this layout's resource id. The library then
 * builds the concrete subclass, which maps the views into the protected constructor and implements
 * setClick. Callers reach views through the final fields instead of looking them up by id.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.ui.fragment.B2CBulkQuickPickDetailFragment;

public abstract class FragmentB2cBulkQuickPickDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once, in the constructor, so a reference read after
   * construction stays the same for the life of the binding.
   */
  @NonNull
  public final Button btLookCancelOrder;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText editScanGoodCode;

  @NonNull
  public final EditText editScanLocation;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvContainer;

  @NonNull
  public final TextView tvPickCount;

  @NonNull
  public final TextView tvPickId;

  /**
   * The handler the button listeners call; it stays null until setClick stores one.
   */
  @Bindable
  protected B2CBulkQuickPickDetailFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells the base class how many observable fields to watch. The view arguments
   * arrive in the same order as the fields they fill.
   */
  protected FragmentB2cBulkQuickPickDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btLookCancelOrder, Button btSubmit, EditText editScanGoodCode,
      EditText editScanLocation, LinearLayout llContainer, SwipeRecyclerView recyclerView,
      TextView tvBind, TextView tvContainer, TextView tvPickCount, TextView tvPickId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLookCancelOrder = btLookCancelOrder;
    this.btSubmit = btSubmit;
    this.editScanGoodCode = editScanGoodCode;
    this.editScanLocation = editScanLocation;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.tvBind = tvBind;
    this.tvContainer = tvContainer;
    this.tvPickCount = tvPickCount;
    this.tvPickId = tvPickId;
  }

  /**
   * Abstract so the concrete binding can store the handler and also flag a rebind; callers should
   * use this rather than writing mClick directly.
   */
  public abstract void setClick(@Nullable B2CBulkQuickPickDetailFragment.ProxyClick click);

  @Nullable
  public B2CBulkQuickPickDetailFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Passes the default binding component. As with LayoutInflater.inflate, when attachToRoot is
   * false the root only supplies layout params.
   */
  @NonNull
  public static FragmentB2cBulkQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB2cBulkQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentB2cBulkQuickPickDetailBinding>inflateInternal(inflater, R.layout.fragment_b2c_bulk_quick_pick_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no container layout params until it is
   * added to one.
   */
  @NonNull
  public static FragmentB2cBulkQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB2cBulkQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentB2cBulkQuickPickDetailBinding>inflateInternal(inflater, R.layout.fragment_b2c_bulk_quick_pick_detail, null, false, component);
  }

  /**
   * The view should be the root of this layout, because the lookup is keyed by this layout's
   * resource id.
   */
  @NonNull
  public static FragmentB2cBulkQuickPickDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the plain ones pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentB2cBulkQuickPickDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentB2cBulkQuickPickDetailBinding)bind(component, view, R.layout.fragment_b2c_bulk_quick_pick_detail);
  }
}
