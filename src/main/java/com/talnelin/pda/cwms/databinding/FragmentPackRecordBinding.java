/*
 * Declares the base binding for the pack-record layout. It exposes one view, the SwipeRecyclerView
 * recyclerView, and no bindable variables. Static inflate and bind methods create or attach the
 * binding for R.layout.fragment_pack_record, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_pack_record: the views with ids.
 */
public abstract class FragmentPackRecordBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass mapped.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected FragmentPackRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentPackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_pack_record for the given root and returns its binding.
    return ViewDataBinding.<FragmentPackRecordBinding>inflateInternal(inflater, R.layout.fragment_pack_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentPackRecordBinding>inflateInternal(inflater, R.layout.fragment_pack_record, null, false, component);
  }

  public static FragmentPackRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPackRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout; the cast narrows the general binding type to this
    // class.
    return (FragmentPackRecordBinding)bind(component, view, R.layout.fragment_pack_record);
  }
}
