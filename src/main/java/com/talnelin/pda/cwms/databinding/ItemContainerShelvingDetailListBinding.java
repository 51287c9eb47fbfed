/*
 * Binds the item_container_shelving_detail_list layout through the data-binding runtime, holding
 * its root LinearLayout, an EditText and four TextViews as public fields. The class is abstract;
 * ViewDataBinding creates the concrete subclass when a factory below is called. The two-argument
 * and one-argument factories fetch the default component from DataBindingUtil and forward to
 * deprecated overloads that accept a component directly. All inflate paths meet in inflateInternal
 * and the bind paths in the base bind with the same layout id.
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

public abstract class ItemContainerShelvingDetailListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etActualScanNum;

  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvRecommendLocationName;

  /**
   * The superclass receives the component, root view and local field count; the six view arguments
   * are stored in final fields and are not changed afterwards.
   */
  protected ItemContainerShelvingDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etActualScanNum, LinearLayout itemRootView, TextView tvCount,
      TextView tvGoodsCode, TextView tvGoodsName, TextView tvRecommendLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etActualScanNum = etActualScanNum;
    this.itemRootView = itemRootView;
    this.tvCount = tvCount;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGoodsName = tvGoodsName;
    this.tvRecommendLocationName = tvRecommendLocationName;
  }

  @NonNull
  public static ItemContainerShelvingDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the registered default component, so callers who never set one still get the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerShelvingDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through unchanged; root is attached to only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemContainerShelvingDetailListBinding>inflateInternal(inflater, R.layout.item_container_shelving_detail_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContainerShelvingDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is a detached root without container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerShelvingDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, matching the parentless overload above.
    return ViewDataBinding.<ItemContainerShelvingDetailListBinding>inflateInternal(inflater, R.layout.item_container_shelving_detail_list, null, false, component);
  }

  public static ItemContainerShelvingDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContainerShelvingDetailListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding the runtime associates with this layout id; the cast holds only for
    // views inflated from item_container_shelving_detail_list.
    return (ItemContainerShelvingDetailListBinding)bind(component, view, R.layout.item_container_shelving_detail_list);
  }
}
