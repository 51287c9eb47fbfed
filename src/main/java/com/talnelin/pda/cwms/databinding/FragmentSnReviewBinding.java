/*
 * Holds typed references to the 15 views of the fragment_sn_review layout: four SwitchCompat
 * toggles, two Buttons, three EditTexts, three LinearLayouts, a SwipeRecyclerView, a TextView and
 * a plain View, so callers reach them without looking them up by id. inflate creates the tree from
 * that layout and returns its binding. bind wraps a tree that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component, so every path ends with the
 * fragment_sn_review layout id. Each field is final and declared non-null, so a subclass must
 * supply every view at construction.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public abstract class FragmentSnReviewBinding extends ViewDataBinding {
  /**
   * One of four SwitchCompat fields, with packing, switchCodeUselsess and switchConsumable.
   */
  @NonNull
  public final SwitchCompat autoSubmit;

  @NonNull
  public final Button btPack;

  @NonNull
  public final Button btSubmit;

  /**
   * One of three EditText fields; the other two are editLogisticsNum and editScanItemCode.
   */
  @NonNull
  public final EditText editConsumableCode;

  @NonNull
  public final EditText editLogisticsNum;

  @NonNull
  public final EditText editScanItemCode;

  @NonNull
  public final LinearLayout llConsumable;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final SwitchCompat packing;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchCodeUselsess;

  @NonNull
  public final SwitchCompat switchConsumable;

  @NonNull
  public final TextView tvPickId;

  /**
   * Typed only as View, so callers get just the base View methods without a cast.
   */
  @NonNull
  public final View vShade;

  /**
   * Views are stored in parameter order. Same-typed neighbours, such as the three EditTexts or the
   * four SwitchCompats, can be swapped without any compile error.
   */
  protected FragmentSnReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat autoSubmit, Button btPack, Button btSubmit, EditText editConsumableCode,
      EditText editLogisticsNum, EditText editScanItemCode, LinearLayout llConsumable,
      LinearLayout llGoods, LinearLayout llSetting, SwitchCompat packing,
      SwipeRecyclerView recyclerView, SwitchCompat switchCodeUselsess, SwitchCompat switchConsumable,
      TextView tvPickId, View vShade) {
    // The base class receives the local field count the subclass chooses.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSubmit = autoSubmit;
    this.btPack = btPack;
    this.btSubmit = btSubmit;
    this.editConsumableCode = editConsumableCode;
    this.editLogisticsNum = editLogisticsNum;
    this.editScanItemCode = editScanItemCode;
    this.llConsumable = llConsumable;
    this.llGoods = llGoods;
    this.llSetting = llSetting;
    this.packing = packing;
    this.recyclerView = recyclerView;
    this.switchCodeUselsess = switchCodeUselsess;
    this.switchConsumable = switchConsumable;
    this.tvPickId = tvPickId;
    this.vShade = vShade;
  }

  @NonNull
  public static FragmentSnReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot controls whether root takes the inflated
    // tree as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSnReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result always binds fragment_sn_review, whatever root or
    // component is passed.
    return ViewDataBinding.<FragmentSnReviewBinding>inflateInternal(inflater, R.layout.fragment_sn_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSnReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSnReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentSnReviewBinding>inflateInternal(inflater, R.layout.fragment_sn_review, null, false, component);
  }

  public static FragmentSnReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSnReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from fragment_sn_review; the cast depends
    // on that being the view's layout.
    return (FragmentSnReviewBinding)bind(component, view, R.layout.fragment_sn_review);
  }
}
