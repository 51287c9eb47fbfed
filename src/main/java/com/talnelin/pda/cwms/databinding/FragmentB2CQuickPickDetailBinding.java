/*
 * Binds the fragment_b2_c_quick_pick_detail layout: two buttons, a scan field, container and
 * setting rows, a swipe list, a quick-pick switch, several labels and a mask view. It also holds
 * one bindable click handler of type B2CQuickPickDetailFragment.ProxyClick. The views are fixed at
 * construction, and the click handler is the only mutable state, read back through getClick.
 * Setting it goes through the abstract setClick, so a subclass decides how the new value reaches
 * the layout. The inflate and bind overloads route through ViewDataBinding by this layout id,
 * using DataBindingUtil's default component when none is given.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.ui.fragment.B2CQuickPickDetailFragment;

public abstract class FragmentB2CQuickPickDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btLookCancelOrder;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText editScanGoodCode;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchQuickPick;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvContainer;

  @NonNull
  public final TextView tvPickCount;

  @NonNull
  public final TextView tvPickId;

  @NonNull
  public final View vMaskLayer;

  @Bindable
  protected B2CQuickPickDetailFragment.ProxyClick mClick;

  /**
   * vMaskLayer is typed as a plain View, so any kind of view at that position is accepted.
   */
  protected FragmentB2CQuickPickDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btLookCancelOrder, Button btSubmit, EditText editScanGoodCode,
      LinearLayout llContainer, LinearLayout llSetting, SwipeRecyclerView recyclerView,
      SwitchCompat switchQuickPick, TextView tvBind, TextView tvContainer, TextView tvPickCount,
      TextView tvPickId, View vMaskLayer) {
    // The base class records the component, the root and the count of observed local fields before
    // the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLookCancelOrder = btLookCancelOrder;
    this.btSubmit = btSubmit;
    this.editScanGoodCode = editScanGoodCode;
    this.llContainer = llContainer;
    this.llSetting = llSetting;
    this.recyclerView = recyclerView;
    this.switchQuickPick = switchQuickPick;
    this.tvBind = tvBind;
    this.tvContainer = tvContainer;
    this.tvPickCount = tvPickCount;
    this.tvPickId = tvPickId;
    this.vMaskLayer = vMaskLayer;
  }

  /**
   * Abstract, so storing the handler into mClick and refreshing whatever depends on it is left to
   * the concrete binding. The annotation allows null.
   */
  public abstract void setClick(@Nullable B2CQuickPickDetailFragment.ProxyClick click);

  @Nullable
  public B2CQuickPickDetailFragment.ProxyClick getClick() {
    // Returns the handler last stored, or null before any set.
    return mClick;
  }

  @NonNull
  public static FragmentB2CQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag pass through unchanged, and only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB2CQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root. Otherwise root,
    // when given, only supplies layout params.
    return ViewDataBinding.<FragmentB2CQuickPickDetailBinding>inflateInternal(inflater, R.layout.fragment_b2_c_quick_pick_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentB2CQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB2CQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is not attached and gets no container layout params.
    return ViewDataBinding.<FragmentB2CQuickPickDetailBinding>inflateInternal(inflater, R.layout.fragment_b2_c_quick_pick_detail, null, false, component);
  }

  public static FragmentB2CQuickPickDetailBinding bind(@NonNull View view) {
    // The view must come from fragment_b2_c_quick_pick_detail, because that id is what the lookup
    // below uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentB2CQuickPickDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast turns the general ViewDataBinding into this type, giving access to the view fields
    // and to the click handler.
    return (FragmentB2CQuickPickDetailBinding)bind(component, view, R.layout.fragment_b2_c_quick_pick_detail);
  }
}
