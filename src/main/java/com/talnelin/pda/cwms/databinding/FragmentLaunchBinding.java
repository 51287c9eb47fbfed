/*
 * Binds the fragment_launch layout. The static inflate and bind methods create an instance from
 * the layout resource or from an existing root view. The final fields expose a skip button, two
 * text views, the constraint container and two images. A LaunchFragment click handler is attached
 * through the abstract setClick, and the subclass decides how it reaches the views.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.ui.fragment.LaunchFragment;

public abstract class FragmentLaunchBinding extends ViewDataBinding {
  @NonNull
  public final Button btSkip;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ConstraintLayout welcomeBaseview;

  @NonNull
  public final ImageView welcomeImage;

  @NonNull
  public final ImageView welcomeImage1;

  @NonNull
  public final TextView welcomeJoin;

  /**
   * Holds the current click handler. It is null until setClick runs, and getClick returns it
   * unchanged.
   */
  @Bindable
  protected LaunchFragment.ProxyClick mClick;

  /**
   * Keeps the views that the subclass located. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected FragmentLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSkip, TextView tvText, ConstraintLayout welcomeBaseview, ImageView welcomeImage,
      ImageView welcomeImage1, TextView welcomeJoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSkip = btSkip;
    this.tvText = tvText;
    this.welcomeBaseview = welcomeBaseview;
    this.welcomeImage = welcomeImage;
    this.welcomeImage1 = welcomeImage1;
    this.welcomeJoin = welcomeJoin;
  }

  public abstract void setClick(@Nullable LaunchFragment.ProxyClick click);

  @Nullable
  public LaunchFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root is used only
    // for layout parameters.
    return ViewDataBinding.<FragmentLaunchBinding>inflateInternal(inflater, R.layout.fragment_launch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns a detached view without parent layout parameters.
    return ViewDataBinding.<FragmentLaunchBinding>inflateInternal(inflater, R.layout.fragment_launch, null, false, component);
  }

  public static FragmentLaunchBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_launch layout.
    return (FragmentLaunchBinding)bind(component, view, R.layout.fragment_launch);
  }
}
