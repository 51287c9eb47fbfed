/*
 * Declares the sixteen view fields and the bindable click handler for the
 * fragment_b2c_bulk_pick_detail layout. The views are two buttons, two scan EditTexts, a
 * LinearLayout container, a SwipeRecyclerView, a Toolbar and nine TextViews. The static inflate
 * overloads create that layout through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to an existing tree. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setClick is left to the concrete subclass, and getClick
 * returns the stored mClick.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.ui.fragment.B2CBulkPickDetailFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_b2c_bulk_pick_detail: the views with ids and the bindable variable click.
 */
public abstract class FragmentB2cBulkPickDetailBinding extends ViewDataBinding {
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
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarRight;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvContainer;

  @NonNull
  public final TextView tvPickCount;

  @NonNull
  public final TextView tvPickId;

  @NonNull
  public final TextView tvRightDesciption;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * This holds the handler the buttons call. It is paired with BR.click, which the subclass uses
   * when it announces a change.
   */
  @Bindable
  protected B2CBulkPickDetailFragment.ProxyClick mClick;

  /**
   * Every view is required and arrives already cast. The parameters are in alphabetical order of
   * field name, and the subclass must pass its casts in exactly this order.
   */
  protected FragmentB2cBulkPickDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btLookCancelOrder, Button btSubmit, EditText editScanGoodCode,
      EditText editScanLocation, LinearLayout llContainer, SwipeRecyclerView recyclerView,
      Toolbar toolbar, TextView toolbarRight, TextView tvBind, TextView tvContainer,
      TextView tvPickCount, TextView tvPickId, TextView tvRightDesciption, TextView tvRightTitle,
      TextView tvTitle, TextView tvToolbarTitle) {
    // _localFieldCount is forwarded unchanged, and it sets how many observable fields
    // ViewDataBinding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLookCancelOrder = btLookCancelOrder;
    this.btSubmit = btSubmit;
    this.editScanGoodCode = editScanGoodCode;
    this.editScanLocation = editScanLocation;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarRight = toolbarRight;
    this.tvBind = tvBind;
    this.tvContainer = tvContainer;
    this.tvPickCount = tvPickCount;
    this.tvPickId = tvPickId;
    this.tvRightDesciption = tvRightDesciption;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * The subclass implements this by storing the handler and scheduling a rebind.
   */
  public abstract void setClick(@Nullable B2CBulkPickDetailFragment.ProxyClick click);

  @Nullable
  public B2CBulkPickDetailFragment.ProxyClick getClick() {
    // This is null until a handler is set.
    return mClick;
  }

  @NonNull
  public static FragmentB2cBulkPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB2cBulkPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentB2cBulkPickDetailBinding>inflateInternal(inflater, R.layout.fragment_b2c_bulk_pick_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentB2cBulkPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB2cBulkPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is built detached, so it gets no parent layout parameters.
    return ViewDataBinding.<FragmentB2cBulkPickDetailBinding>inflateInternal(inflater, R.layout.fragment_b2c_bulk_pick_detail, null, false, component);
  }

  public static FragmentB2cBulkPickDetailBinding bind(@NonNull View view) {
    // This delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentB2cBulkPickDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds a view tree already inflated from this layout and narrows the result to this
    // class.
    return (FragmentB2cBulkPickDetailBinding)bind(component, view, R.layout.fragment_b2c_bulk_pick_detail);
  }
}
