/*
 * Declares typed fields for the views of a stock-out transfer row built through the data-binding
 * library, plus the static entry points that produce one. The class is abstract. inflateInternal
 * and the protected bind hand R.layout.item_stock_out_transfer to the library, which creates the
 * concrete subclass and fills these seventeen fields through the protected constructor. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(). The
 * deprecated overloads let a caller pass a component explicitly.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public abstract class ItemStockOutTransferBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInLocation;

  @NonNull
  public final EditText etOutLocation;

  @NonNull
  public final EditText etTransferNum;

  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGetCancel;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvLotNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecommendLocationIn;

  @NonNull
  public final TextView tvRecommendLocationOut;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTransferNumExcepted;

  @NonNull
  public final TextView tvUrgent;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive in this fixed order, and the subclass's super call must pass them in the same order.
   */
  protected ItemStockOutTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInLocation, EditText etOutLocation, EditText etTransferNum,
      LinearLayout itemRootView, TextView tvCode, TextView tvGet, TextView tvGetCancel, TextView tvId,
      TextView tvItemCode, TextView tvLotNumber, TextView tvName, TextView tvRecommendLocationIn,
      TextView tvRecommendLocationOut, TextView tvStatus, TextView tvSubmit,
      TextView tvTransferNumExcepted, TextView tvUrgent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInLocation = etInLocation;
    this.etOutLocation = etOutLocation;
    this.etTransferNum = etTransferNum;
    this.itemRootView = itemRootView;
    this.tvCode = tvCode;
    this.tvGet = tvGet;
    this.tvGetCancel = tvGetCancel;
    this.tvId = tvId;
    this.tvItemCode = tvItemCode;
    this.tvLotNumber = tvLotNumber;
    this.tvName = tvName;
    this.tvRecommendLocationIn = tvRecommendLocationIn;
    this.tvRecommendLocationOut = tvRecommendLocationOut;
    this.tvStatus = tvStatus;
    this.tvSubmit = tvSubmit;
    this.tvTransferNumExcepted = tvTransferNumExcepted;
    this.tvUrgent = tvUrgent;
  }

  @NonNull
  public static ItemStockOutTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the plain view-binding classes, there is no explicit addView here. Attaching to root,
    // when requested, is left to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStockOutTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build for the inflated tree.
    return ViewDataBinding.<ItemStockOutTransferBinding>inflateInternal(inflater, R.layout.item_stock_out_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStockOutTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates standalone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStockOutTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false inflates the row on its own, with no layout params from a
    // container.
    return ViewDataBinding.<ItemStockOutTransferBinding>inflateInternal(inflater, R.layout.item_stock_out_transfer, null, false, component);
  }

  public static ItemStockOutTransferBinding bind(@NonNull View view) {
    // Works on a tree that is already inflated, and that tree must come from
    // R.layout.item_stock_out_transfer.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStockOutTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns a plain ViewDataBinding, hence the cast to this
    // layout's type.
    return (ItemStockOutTransferBinding)bind(component, view, R.layout.item_stock_out_transfer);
  }
}
