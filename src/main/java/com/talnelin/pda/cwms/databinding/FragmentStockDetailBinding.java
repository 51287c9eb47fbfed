/*
 * Declares the public view fields of the fragment_stock_detail layout, among them two spinners,
 * two edit texts, a list view and two buttons, plus the static methods that inflate or bind that
 * layout. All overloads route to ViewDataBinding with R.layout.fragment_stock_detail, which builds
 * the concrete subclass. That subclass fills every field once through the protected constructor.
 * The overloads without a component pass DataBindingUtil's default one.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public abstract class FragmentStockDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomlayout;

  @NonNull
  public final Button btnMove;

  @NonNull
  public final Button btnProfit;

  @NonNull
  public final ListView contentView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etLocationName;

  @NonNull
  public final Spinner locationTypeSpinner;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Spinner spinnerId;

  /**
   * Typed as a binding object rather than a view, so the included layout's views are reached
   * through it.
   */
  @NonNull
  public final IncludeHeadInventoryBinding title;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final TextView tvLocationType;

  @NonNull
  public final TextView tvName;

  protected FragmentStockDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomlayout, Button btnMove, Button btnProfit, ListView contentView,
      EditText etCode, EditText etLocationName, Spinner locationTypeSpinner, RelativeLayout rlTitle,
      Spinner spinnerId, IncludeHeadInventoryBinding title, LinearLayout toplayout,
      TextView tvLocationType, TextView tvName) {
    // This parameter order fixes the order in which the subclass must pass its slots. It is
    // alphabetical by field name, not layout order.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomlayout = bottomlayout;
    this.btnMove = btnMove;
    this.btnProfit = btnProfit;
    this.contentView = contentView;
    this.etCode = etCode;
    this.etLocationName = etLocationName;
    this.locationTypeSpinner = locationTypeSpinner;
    this.rlTitle = rlTitle;
    this.spinnerId = spinnerId;
    this.title = title;
    this.toplayout = toplayout;
    this.tvLocationType = tvLocationType;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the parent; with false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentStockDetailBinding>inflateInternal(inflater, R.layout.fragment_stock_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<FragmentStockDetailBinding>inflateInternal(inflater, R.layout.fragment_stock_detail, null, false, component);
  }

  public static FragmentStockDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is created, so the view must be the root of
    // fragment_stock_detail for the cast to succeed.
    return (FragmentStockDetailBinding)bind(component, view, R.layout.fragment_stock_detail);
  }
}
