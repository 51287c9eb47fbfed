/*
 * Holds typed references to the 22 views of the fragment_setting layout: two ScrollViews, two
 * RadioGroups, four RadioButtons, four CheckBoxes and ten SwitchCompat toggles, so callers can
 * read and set them without looking them up by id. The static inflate methods create the tree from
 * that layout and return its binding. The bind methods wrap a tree that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component, so every path ends with
 * the fragment_setting layout id. Each field is final and declared non-null, which means a
 * subclass must supply every view when it constructs the binding.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * Declared as a ScrollView, like slContent.
   */
  @NonNull
  public final ScrollView llTip;

  @NonNull
  public final RadioButton rbBottom;

  @NonNull
  public final RadioButton rbGoods;

  @NonNull
  public final CheckBox rbGoodsBatch;

  @NonNull
  public final CheckBox rbGoodsDate;

  @NonNull
  public final CheckBox rbGoodsType;

  /**
   * One of two RadioGroups; the shown code does not tie any RadioButton field to a particular
   * group.
   */
  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RadioGroup rbGroupSort;

  @NonNull
  public final RadioButton rbOrder;

  /**
   * A CheckBox, like rbGoodsBatch, rbGoodsDate and rbGoodsType, despite the rb prefix.
   */
  @NonNull
  public final CheckBox rbPickGuige;

  @NonNull
  public final RadioButton rbTop;

  @NonNull
  public final ScrollView slContent;

  /**
   * First of ten SwitchCompat fields, one for each on/off setting the fragment shows.
   */
  @NonNull
  public final SwitchCompat swBarcode;

  @NonNull
  public final SwitchCompat swForceScanPick;

  @NonNull
  public final SwitchCompat swForceScanReview;

  @NonNull
  public final SwitchCompat swLimit;

  @NonNull
  public final SwitchCompat swMergeGoodsDiffBatch;

  @NonNull
  public final SwitchCompat swPic;

  @NonNull
  public final SwitchCompat swPickContainer;

  @NonNull
  public final SwitchCompat swPickOverSort;

  @NonNull
  public final SwitchCompat swReturnPrefixAutoCutOff;

  @NonNull
  public final SwitchCompat swScanGrid;

  /**
   * The 22 views arrive in field order and are stored as given. Many parameters share a type (ten
   * SwitchCompat, four CheckBox, four RadioButton), so the compiler cannot catch a swapped
   * position.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView llTip, RadioButton rbBottom, RadioButton rbGoods, CheckBox rbGoodsBatch,
      CheckBox rbGoodsDate, CheckBox rbGoodsType, RadioGroup rbGroup, RadioGroup rbGroupSort,
      RadioButton rbOrder, CheckBox rbPickGuige, RadioButton rbTop, ScrollView slContent,
      SwitchCompat swBarcode, SwitchCompat swForceScanPick, SwitchCompat swForceScanReview,
      SwitchCompat swLimit, SwitchCompat swMergeGoodsDiffBatch, SwitchCompat swPic,
      SwitchCompat swPickContainer, SwitchCompat swPickOverSort,
      SwitchCompat swReturnPrefixAutoCutOff, SwitchCompat swScanGrid) {
    // The base class receives the local field count the subclass chooses; the subclass here passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTip = llTip;
    this.rbBottom = rbBottom;
    this.rbGoods = rbGoods;
    this.rbGoodsBatch = rbGoodsBatch;
    this.rbGoodsDate = rbGoodsDate;
    this.rbGoodsType = rbGoodsType;
    this.rbGroup = rbGroup;
    this.rbGroupSort = rbGroupSort;
    this.rbOrder = rbOrder;
    this.rbPickGuige = rbPickGuige;
    this.rbTop = rbTop;
    this.slContent = slContent;
    this.swBarcode = swBarcode;
    this.swForceScanPick = swForceScanPick;
    this.swForceScanReview = swForceScanReview;
    this.swLimit = swLimit;
    this.swMergeGoodsDiffBatch = swMergeGoodsDiffBatch;
    this.swPic = swPic;
    this.swPickContainer = swPickContainer;
    this.swPickOverSort = swPickOverSort;
    this.swReturnPrefixAutoCutOff = swReturnPrefixAutoCutOff;
    this.swScanGrid = swScanGrid;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned object always binds fragment_setting, whatever
    // root or component is passed.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the tree stays detached until the caller
    // adds it.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from fragment_setting; the cast
    // depends on that being true.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
