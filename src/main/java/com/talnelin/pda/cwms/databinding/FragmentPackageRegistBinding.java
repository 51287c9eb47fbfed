/*
 * Declares the base binding for the package-registration layout. It holds eleven views that have
 * ids as final fields, including buttons, scan edit texts, a consumable switch and a
 * SwipeRecyclerView, and it has no bindable variables. Callers get an instance from the static
 * inflate or bind methods, which resolve R.layout.fragment_package_regist through ViewDataBinding.
 * The overloads without a component use DataBindingUtil's default one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_package_regist: the views with ids.
 */
public abstract class FragmentPackageRegistBinding extends ViewDataBinding {
  @NonNull
  public final Button btReset;

  @NonNull
  public final Button btSet0;

  @NonNull
  public final EditText editConsumableCode;

  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * The field is named recycleview, so code that reaches the list must use exactly that name.
   */
  @NonNull
  public final SwipeRecyclerView recycleview;

  @NonNull
  public final SwitchCompat switchConsumable;

  @NonNull
  public final EditText tagEdit;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvSelect;

  /**
   * Each view is stored in the field of the same name, so a subclass must pass its mapped views in
   * this parameter order.
   */
  protected FragmentPackageRegistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btReset, Button btSet0, EditText editConsumableCode, EditText editScanPickCode,
      LinearLayout llSetting, SwipeRecyclerView recycleview, SwitchCompat switchConsumable,
      EditText tagEdit, TextView tvCheck, TextView tvOrderNum, TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btReset = btReset;
    this.btSet0 = btSet0;
    this.editConsumableCode = editConsumableCode;
    this.editScanPickCode = editScanPickCode;
    this.llSetting = llSetting;
    this.recycleview = recycleview;
    this.switchConsumable = switchConsumable;
    this.tagEdit = tagEdit;
    this.tvCheck = tvCheck;
    this.tvOrderNum = tvOrderNum;
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static FragmentPackageRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackageRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_package_regist for the given root and returns the binding created
    // for it.
    return ViewDataBinding.<FragmentPackageRegistBinding>inflateInternal(inflater, R.layout.fragment_package_regist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPackageRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackageRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller adds the returned root view.
    return ViewDataBinding.<FragmentPackageRegistBinding>inflateInternal(inflater, R.layout.fragment_package_regist, null, false, component);
  }

  public static FragmentPackageRegistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPackageRegistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast narrows the shared helper's result
    // to this class.
    return (FragmentPackageRegistBinding)bind(component, view, R.layout.fragment_package_regist);
  }
}
