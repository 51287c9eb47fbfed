/*
 * Binds the fragment_last_pick_list layout to its views. The static inflate and bind methods
 * create an instance, either from the layout resource or from a view that is already inflated. The
 * final fields expose the two buttons, the scan input, the radio group with its two choices, a
 * container and the swipe list. A click handler object is attached through setClick, and the
 * concrete subclass decides how that handler reaches the views.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.ui.fragment.LastPickListFragment;

public abstract class FragmentLastPickListBinding extends ViewDataBinding {
  @NonNull
  public final Button btLookCancelOrder;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final LinearLayout llMergeOperate;

  @NonNull
  public final RadioButton rbExp;

  @NonNull
  public final RadioButton rbGoods;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Holds the handler for the layout's click variable. It stays null until setClick runs, and
   * getClick returns it as is.
   */
  @Bindable
  protected LastPickListFragment.ProxyClick mClick;

  /**
   * Receives the views that the subclass has already located and keeps them in the final fields.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentLastPickListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLookCancelOrder, Button btSubmit, EditText editScanPickCode,
      LinearLayout llMergeOperate, RadioButton rbExp, RadioButton rbGoods, RadioGroup rbGroup,
      SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLookCancelOrder = btLookCancelOrder;
    this.btSubmit = btSubmit;
    this.editScanPickCode = editScanPickCode;
    this.llMergeOperate = llMergeOperate;
    this.rbExp = rbExp;
    this.rbGoods = rbGoods;
    this.rbGroup = rbGroup;
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the subclass, which stores the handler, sets a dirty bit and requests a rebind.
   */
  public abstract void setClick(@Nullable LastPickListFragment.ProxyClick click);

  @Nullable
  public LastPickListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentLastPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentLastPickListBinding>inflateInternal(inflater, R.layout.fragment_last_pick_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLastPickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentLastPickListBinding>inflateInternal(inflater, R.layout.fragment_last_pick_list, null, false, component);
  }

  public static FragmentLastPickListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLastPickListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind. The cast only holds when view is the root of a
    // fragment_last_pick_list layout.
    return (FragmentLastPickListBinding)bind(component, view, R.layout.fragment_last_pick_list);
  }
}
