/*
 * Holds direct references to the views of the fragment_weight_pick_list layout, so callers reach
 * them without looking each one up by id. A caller either inflates that layout through an inflate
 * overload or attaches to a view that is already inflated through bind. Each shorter overload
 * passes DataBindingUtil's default component to its longer sibling, and the longer one hands the
 * layout resource to ViewDataBinding. A concrete subclass sets the public final fields once,
 * through the protected constructor, and they do not change afterwards.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

/**
 * Abstract, so that a subclass resolves the views and tracks rebinds, while callers keep working
 * with this type.
 */
public abstract class FragmentWeightPickListBinding extends ViewDataBinding {
  @NonNull
  public final Button btLookCancelOrder;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final LinearLayout llMergeOperate;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RadioButton rbExp;

  @NonNull
  public final RadioButton rbGoods;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Receives views the subclass has already resolved; _localFieldCount goes to ViewDataBinding as
   * the number of observed fields it must track.
   */
  protected FragmentWeightPickListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLookCancelOrder, Button btSubmit, EditText editScanPickCode,
      LinearLayout llMergeOperate, LinearLayout llType, RadioButton rbExp, RadioButton rbGoods,
      RadioGroup rbGroup, SwipeRecyclerView recyclerView, TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLookCancelOrder = btLookCancelOrder;
    this.btSubmit = btSubmit;
    this.editScanPickCode = editScanPickCode;
    this.llMergeOperate = llMergeOperate;
    this.llType = llType;
    this.rbExp = rbExp;
    this.rbGoods = rbGoods;
    this.rbGroup = rbGroup;
    this.recyclerView = recyclerView;
    this.tvOrderType = tvOrderType;
  }

  @NonNull
  public static FragmentWeightPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root, if
    // given, only supplies layout parameters.
    return ViewDataBinding.<FragmentWeightPickListBinding>inflateInternal(inflater, R.layout.fragment_weight_pick_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightPickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentWeightPickListBinding>inflateInternal(inflater, R.layout.fragment_weight_pick_list, null, false, component);
  }

  public static FragmentWeightPickListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightPickListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_weight_pick_list; the layout id is what
    // bind uses to choose the binding class.
    return (FragmentWeightPickListBinding)bind(component, view, R.layout.fragment_weight_pick_list);
  }
}
