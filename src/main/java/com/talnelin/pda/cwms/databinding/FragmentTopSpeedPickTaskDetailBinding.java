/*
 * Gives typed, final references to four id-bearing views of the
 * fragment_top_speed_pick_task_detail layout: an EditText, a SwipeRecyclerView and the two
 * TextViews tvPickCount and tvPickId. Each factory without a component forwards to its deprecated
 * twin with DataBindingUtil.getDefaultComponent(). That twin passes the
 * fragment_top_speed_pick_task_detail layout id to ViewDataBinding, which inflates or binds and
 * returns the concrete binding that fills these fields.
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
 * Binding for fragment_top_speed_pick_task_detail: the views with ids.
 */
public abstract class FragmentTopSpeedPickTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanGoodCode;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvPickCount;

  @NonNull
  public final TextView tvPickId;

  /**
   * tvPickCount and tvPickId share a type, so a caller passing them in swapped order compiles but
   * wires each field to the other view.
   */
  protected FragmentTopSpeedPickTaskDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanGoodCode, SwipeRecyclerView recyclerView,
      TextView tvPickCount, TextView tvPickId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanGoodCode = editScanGoodCode;
    this.recyclerView = recyclerView;
    this.tvPickCount = tvPickCount;
    this.tvPickId = tvPickId;
  }

  @NonNull
  public static FragmentTopSpeedPickTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopSpeedPickTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params; true also adds the
    // inflated view to root.
    return ViewDataBinding.<FragmentTopSpeedPickTaskDetailBinding>inflateInternal(inflater, R.layout.fragment_top_speed_pick_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopSpeedPickTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopSpeedPickTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent-derived layout
    // params.
    return ViewDataBinding.<FragmentTopSpeedPickTaskDetailBinding>inflateInternal(inflater, R.layout.fragment_top_speed_pick_task_detail, null, false, component);
  }

  public static FragmentTopSpeedPickTaskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopSpeedPickTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the fragment_top_speed_pick_task_detail layout id over an
    // existing view.
    return (FragmentTopSpeedPickTaskDetailBinding)bind(component, view, R.layout.fragment_top_speed_pick_task_detail);
  }
}
