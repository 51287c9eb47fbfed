/*
 * Declares the view fields and click proxy for the fragment_multiple_review_detail layout. A
 * subclass passes in 18 views and implements setClick. The static inflate and bind methods hand
 * that layout id to the data binding runtime and return the binding it creates for the layout.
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
import com.talnelin.pda.cwms.ui.fragment.MultipleReviewDetailFragment;

/**
 * Abstract because storing the click proxy and scheduling rebinding are left to the subclass's
 * setClick.
 */
public abstract class FragmentMultipleReviewDetailBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat autoSubmit;

  @NonNull
  public final Button btPack;

  @NonNull
  public final Button btSubmit;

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
  public final LinearLayout llPacked;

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
  public final TextView tvCountSum;

  @NonNull
  public final TextView tvPackedNum;

  @NonNull
  public final TextView tvPickId;

  @NonNull
  public final View vShade;

  /**
   * Written by the subclass's setClick and read back by getClick. It stays null until a proxy is
   * set.
   */
  @Bindable
  protected MultipleReviewDetailFragment.ProxyClick mClick;

  /**
   * _localFieldCount goes to ViewDataBinding and fixes how many observable fields the subclass may
   * register. The views must be in the order listed, since each is stored in the field of the same
   * name.
   */
  protected FragmentMultipleReviewDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat autoSubmit, Button btPack, Button btSubmit,
      EditText editConsumableCode, EditText editLogisticsNum, EditText editScanItemCode,
      LinearLayout llConsumable, LinearLayout llGoods, LinearLayout llPacked,
      LinearLayout llSetting, SwitchCompat packing, SwipeRecyclerView recyclerView,
      SwitchCompat switchCodeUselsess, SwitchCompat switchConsumable, TextView tvCountSum,
      TextView tvPackedNum, TextView tvPickId, View vShade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSubmit = autoSubmit;
    this.btPack = btPack;
    this.btSubmit = btSubmit;
    this.editConsumableCode = editConsumableCode;
    this.editLogisticsNum = editLogisticsNum;
    this.editScanItemCode = editScanItemCode;
    this.llConsumable = llConsumable;
    this.llGoods = llGoods;
    this.llPacked = llPacked;
    this.llSetting = llSetting;
    this.packing = packing;
    this.recyclerView = recyclerView;
    this.switchCodeUselsess = switchCodeUselsess;
    this.switchConsumable = switchConsumable;
    this.tvCountSum = tvCountSum;
    this.tvPackedNum = tvPackedNum;
    this.tvPickId = tvPickId;
    this.vShade = vShade;
  }

  /**
   * The implementation is expected to store the proxy in mClick; getClick reads that field.
   */
  public abstract void setClick(@Nullable MultipleReviewDetailFragment.ProxyClick Click);

  @Nullable
  public MultipleReviewDetailFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. The root and attachToRoot arguments follow LayoutInflater
   * rules.
   */
  @NonNull
  public static FragmentMultipleReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit-component variant that the method above delegates to.
    return ViewDataBinding.<FragmentMultipleReviewDetailBinding>inflateInternal(inflater, R.layout.fragment_multiple_review_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultipleReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout root gets no layout params from a
    // parent and is returned unattached.
    return ViewDataBinding.<FragmentMultipleReviewDetailBinding>inflateInternal(inflater, R.layout.fragment_multiple_review_detail, null, false, component);
  }

  /**
   * The view must be the root of fragment_multiple_review_detail, since the layout id is passed
   * along with it.
   */
  public static FragmentMultipleReviewDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultipleReviewDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever the runtime returns for this view and layout id to this type.
    return (FragmentMultipleReviewDetailBinding)bind(component, view, R.layout.fragment_multiple_review_detail);
  }
}
