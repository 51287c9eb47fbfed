/*
 * Exposes two text inputs and a recycler view of fragment_inventory_transfer as final public
 * fields, with static inflate and bind factories. The overloads without a component pass
 * DataBindingUtil's default one to deprecated overloads. Those call inflateInternal with this
 * layout id, or the parent's bind followed by a cast. A concrete subclass supplies the three views
 * through the protected constructor in the order etCode, etInventory, recycleview.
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
 * Binding for fragment_inventory_transfer: the views with ids.
 */
public abstract class FragmentInventoryTransferBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInventory;

  @NonNull
  public final SwipeRecyclerView recycleview;

  /**
   * Parameter order matters to subclasses: etCode, then etInventory, then the recycler view,
   * whatever slot each occupies.
   */
  protected FragmentInventoryTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCode, EditText etInventory, SwipeRecyclerView recycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etInventory = etInventory;
    this.recycleview = recycleview;
  }

  @NonNull
  public static FragmentInventoryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root. False uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInventoryTransferBinding>inflateInternal(inflater, R.layout.fragment_inventory_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInventoryTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the returned root is not attached and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInventoryTransferBinding>inflateInternal(inflater, R.layout.fragment_inventory_transfer, null, false, component);
  }

  public static FragmentInventoryTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInventoryTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through this layout's id and casts to this type. The view is expected to come from
    // this layout.
    return (FragmentInventoryTransferBinding)bind(component, view, R.layout.fragment_inventory_transfer);
  }
}
