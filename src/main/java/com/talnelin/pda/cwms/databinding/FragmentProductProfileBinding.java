/*
 * Abstract binding type for the product-profile layout, exposing a TextView, an EditText and an
 * ExpandableListView as public final fields. Its static inflate and bind methods resolve
 * R.layout.fragment_product_profile through ViewDataBinding. The overloads that are not deprecated
 * pass DataBindingUtil's default component, and the deprecated ones pass a component given by the
 * caller.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

/**
 * Binding for fragment_product_profile: the views with ids.
 */
public abstract class FragmentProductProfileBinding extends ViewDataBinding {
  /**
   * The subclass casts slot 1 of the layout, edit_customer, to TextView for this field.
   */
  @NonNull
  public final TextView editCustomer;

  @NonNull
  public final EditText editGoodsCode;

  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * The subclass passes the views in this parameter order, taken from slots 1, 2 and 3.
   */
  protected FragmentProductProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView editCustomer, EditText editGoodsCode,
      ExpandableListView expandableListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCustomer = editCustomer;
    this.editGoodsCode = editGoodsCode;
    this.expandableListView = expandableListView;
  }

  @NonNull
  public static FragmentProductProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductProfileBinding>inflateInternal(inflater, R.layout.fragment_product_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without attaching, so the caller adds getRoot() to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductProfileBinding>inflateInternal(inflater, R.layout.fragment_product_profile, null, false, component);
  }

  public static FragmentProductProfileBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductProfileBinding)bind(component, view, R.layout.fragment_product_profile);
  }
}
