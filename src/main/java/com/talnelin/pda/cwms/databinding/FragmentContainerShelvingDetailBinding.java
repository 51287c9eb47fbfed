/*
 * Gives typed access to the eight views of the container shelving-detail screen: two buttons, two
 * scan inputs, a list and three text labels. A caller gets an instance through an inflate
 * overload, which builds the tree from R.layout.fragment_container_shelving_detail, or through
 * bind, which wraps a tree already built from that layout. All view fields are fixed in the
 * constructor. No bindable variable is declared here, so callers read and write the views
 * directly.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public abstract class FragmentContainerShelvingDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmitShelving;

  @NonNull
  public final EditText editScanItemCode;

  @NonNull
  public final EditText editScanLocationName;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvContainerCode;

  @NonNull
  public final TextView tvItemTotalCount;

  @NonNull
  public final TextView tvSurplusCount;

  /**
   * Parameters arrive in field-name order; the concrete binding supplies them from its slot array
   * in that same order, whatever the slot numbers.
   */
  protected FragmentContainerShelvingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnSubmitShelving, EditText editScanItemCode,
      EditText editScanLocationName, SwipeRecyclerView recyclerView, TextView tvContainerCode,
      TextView tvItemTotalCount, TextView tvSurplusCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmitShelving = btnSubmitShelving;
    this.editScanItemCode = editScanItemCode;
    this.editScanLocationName = editScanLocationName;
    this.recyclerView = recyclerView;
    this.tvContainerCode = tvContainerCode;
    this.tvItemTotalCount = tvItemTotalCount;
    this.tvSurplusCount = tvSurplusCount;
  }

  @NonNull
  public static FragmentContainerShelvingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContainerShelvingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; root may be null, and then no parent layout
    // parameters are used.
    return ViewDataBinding.<FragmentContainerShelvingDetailBinding>inflateInternal(inflater, R.layout.fragment_container_shelving_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContainerShelvingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContainerShelvingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentContainerShelvingDetailBinding>inflateInternal(inflater, R.layout.fragment_container_shelving_detail, null, false, component);
  }

  public static FragmentContainerShelvingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContainerShelvingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_container_shelving_detail.
    return (FragmentContainerShelvingDetailBinding)bind(component, view, R.layout.fragment_container_shelving_detail);
  }
}
