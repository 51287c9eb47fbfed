/*
 * Holds typed, final references to six id'd views of fragment_return_entry_list and offers
 * factories to inflate that layout or bind an existing view of it. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() into the deprecated overloads,
 * which call ViewDataBinding with R.layout.fragment_return_entry_list. The field values arrive
 * through the protected constructor from FragmentReturnEntryListBindingImpl.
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
 * Binding for fragment_return_entry_list: the views with ids.
 */
public abstract class FragmentReturnEntryListBinding extends ViewDataBinding {
  /**
   * The six fields are final and set only in the constructor.
   */
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvClearOwner;

  @NonNull
  public final TextView tvHistoryData;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvSubmitCount;

  /**
   * Parameters are in field-name order, and the subclass must pass its slots in this same order.
   */
  protected FragmentReturnEntryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanPickCode, SwipeRecyclerView recyclerView,
      TextView tvClearOwner, TextView tvHistoryData, TextView tvOwner, TextView tvSubmitCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.recyclerView = recyclerView;
    this.tvClearOwner = tvClearOwner;
    this.tvHistoryData = tvHistoryData;
    this.tvOwner = tvOwner;
    this.tvSubmitCount = tvSubmitCount;
  }

  @NonNull
  public static FragmentReturnEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id and returns the binding for the new root.
    return ViewDataBinding.<FragmentReturnEntryListBinding>inflateInternal(inflater, R.layout.fragment_return_entry_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReturnEntryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must place it in a container.
    return ViewDataBinding.<FragmentReturnEntryListBinding>inflateInternal(inflater, R.layout.fragment_return_entry_list, null, false, component);
  }

  public static FragmentReturnEntryListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_return_entry_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReturnEntryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is a plain ViewDataBinding, so it is cast to this type.
    return (FragmentReturnEntryListBinding)bind(component, view, R.layout.fragment_return_entry_list);
  }
}
