/*
 * Declares the public view fields of the fragment_spot_check layout and the static entry points
 * that inflate or bind it. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_spot_check, which supplies the concrete subclass. That subclass fills the
 * three fields through the protected constructor. The short overloads pass DataBindingUtil's
 * default component to the deprecated ones that take it explicitly.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public abstract class FragmentSpotCheckBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanSpotCode;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvTrackNum;

  protected FragmentSpotCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editScanSpotCode, SwipeRecyclerView recyclerView, TextView tvTrackNum) {
    // The local field count goes to ViewDataBinding. The fields are final, so they are set once
    // here and keep the views found at construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanSpotCode = editScanSpotCode;
    this.recyclerView = recyclerView;
    this.tvTrackNum = tvTrackNum;
  }

  @NonNull
  public static FragmentSpotCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpotCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the given parent; with false the parent
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentSpotCheckBinding>inflateInternal(inflater, R.layout.fragment_spot_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpotCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpotCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentSpotCheckBinding>inflateInternal(inflater, R.layout.fragment_spot_check, null, false, component);
  }

  public static FragmentSpotCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpotCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created, so the view must come from
    // fragment_spot_check for the cast to hold.
    return (FragmentSpotCheckBinding)bind(component, view, R.layout.fragment_spot_check);
  }
}
