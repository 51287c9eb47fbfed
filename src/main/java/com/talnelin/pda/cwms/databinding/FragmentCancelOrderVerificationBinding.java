/*
 * Exposes the three views of fragment_cancel_order_verification as final public fields and gives
 * static factories that produce this binding type. The two-argument and three-argument inflate
 * methods pass DataBindingUtil's default component to their deprecated overloads. Those overloads
 * call inflateInternal with this layout id. The one-argument bind does the same through the
 * parent's bind and a cast. A concrete subclass finds the views and hands them in through the
 * protected constructor.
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
 * Binding for fragment_cancel_order_verification: the views with ids.
 */
public abstract class FragmentCancelOrderVerificationBinding extends ViewDataBinding {
  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirmedNum;

  /**
   * Subclasses pass views already located in the inflated layout. Because the fields are final,
   * each binding keeps the same views for its whole life.
   */
  protected FragmentCancelOrderVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editScanPickCode, SwipeRecyclerView recyclerView,
      TextView tvConfirmedNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editScanPickCode = editScanPickCode;
    this.recyclerView = recyclerView;
    this.tvConfirmedNum = tvConfirmedNum;
  }

  @NonNull
  public static FragmentCancelOrderVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters, and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelOrderVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCancelOrderVerificationBinding>inflateInternal(inflater, R.layout.fragment_cancel_order_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancelOrderVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelOrderVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCancelOrderVerificationBinding>inflateInternal(inflater, R.layout.fragment_cancel_order_verification, null, false, component);
  }

  public static FragmentCancelOrderVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCancelOrderVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind does the lookup for this layout id, and the result is cast to this type.
    // The view should come from this layout.
    return (FragmentCancelOrderVerificationBinding)bind(component, view, R.layout.fragment_cancel_order_verification);
  }
}
