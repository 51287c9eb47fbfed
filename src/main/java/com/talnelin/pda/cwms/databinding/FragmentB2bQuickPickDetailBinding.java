/*
 * Declares the public view fields and the bindable click handler for the
 * fragment_b2b_quick_pick_detail layout, and provides the static entry points that create a
 * binding for it. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach to an already inflated view. The
 * component-free forms pass DataBindingUtil.getDefaultComponent() to the deprecated forms. The
 * concrete subclass supplies setClick, and getClick reads back the stored mClick.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.ui.fragment.B2BQuickPickDetailFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_b2b_quick_pick_detail: the views with ids and the bindable variable click.
 */
public abstract class FragmentB2bQuickPickDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btLookCancelOrder;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText editScanGoodCode;

  @NonNull
  public final EditText editScanLocation;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvPickCount;

  @NonNull
  public final TextView tvPickId;

  @Bindable
  protected B2BQuickPickDetailFragment.ProxyClick mClick;

  /**
   * The views arrive already cast from the mapped array. _localFieldCount is the number of
   * observable fields the binding tracks, and it is passed straight to ViewDataBinding.
   */
  protected FragmentB2bQuickPickDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btLookCancelOrder, Button btSubmit, EditText editScanGoodCode,
      EditText editScanLocation, SwipeRecyclerView recyclerView, TextView tvPickCount,
      TextView tvPickId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLookCancelOrder = btLookCancelOrder;
    this.btSubmit = btSubmit;
    this.editScanGoodCode = editScanGoodCode;
    this.editScanLocation = editScanLocation;
    this.recyclerView = recyclerView;
    this.tvPickCount = tvPickCount;
    this.tvPickId = tvPickId;
  }

  /**
   * It is declared abstract so that storing the value, setting the dirty flag and requesting a
   * rebind all stay in the subclass.
   */
  public abstract void setClick(@Nullable B2BQuickPickDetailFragment.ProxyClick click);

  @Nullable
  public B2BQuickPickDetailFragment.ProxyClick getClick() {
    // This returns null until setClick has been called with a handler.
    return mClick;
  }

  @NonNull
  public static FragmentB2bQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component, so the result matches what the deprecated
    // overload builds for that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB2bQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentB2bQuickPickDetailBinding>inflateInternal(inflater, R.layout.fragment_b2b_quick_pick_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentB2bQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB2bQuickPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the tree is inflated detached and without container layout
    // parameters.
    return ViewDataBinding.<FragmentB2bQuickPickDetailBinding>inflateInternal(inflater, R.layout.fragment_b2b_quick_pick_detail, null, false, component);
  }

  public static FragmentB2bQuickPickDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentB2bQuickPickDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an existing view tree for this layout. The cast narrows the library's general
    // binding to this type.
    return (FragmentB2bQuickPickDetailBinding)bind(component, view, R.layout.fragment_b2b_quick_pick_detail);
  }
}
