/*
 * Gives typed access to the seven views of the fragment_receive_and_shelve_details layout: one
 * button, one scan input, one swipe list and four text views. Callers get an instance from
 * inflate, which builds the view tree from that layout, or from bind, which wraps a tree that
 * already exists. Both paths end in base-class helpers that pick the concrete subclass for the
 * layout id, and that subclass passes the located views to the protected constructor.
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

public abstract class FragmentReceiveAndShelveDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btDifferenceEnterWarehouse;

  @NonNull
  public final EditText editScanPickCode;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvReceiptId;

  @NonNull
  public final TextView tvReceivedCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Only a subclass calls this, once it has found every view. The base constructor runs first,
   * then each of the seven references is stored in a final field for the binding's lifetime;
   * _localFieldCount goes straight through to the base class.
   */
  protected FragmentReceiveAndShelveDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btDifferenceEnterWarehouse, EditText editScanPickCode,
      SwipeRecyclerView recyclerView, TextView tvReceiptId, TextView tvReceivedCount,
      TextView tvSubmit, TextView tvTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDifferenceEnterWarehouse = btDifferenceEnterWarehouse;
    this.editScanPickCode = editScanPickCode;
    this.recyclerView = recyclerView;
    this.tvReceiptId = tvReceiptId;
    this.tvReceivedCount = tvReceivedCount;
    this.tvSubmit = tvSubmit;
    this.tvTotalCount = tvTotalCount;
  }

  @NonNull
  public static FragmentReceiveAndShelveDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil. With attachToRoot true, the inflated
    // tree is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveAndShelveDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiveAndShelveDetailsBinding>inflateInternal(inflater, R.layout.fragment_receive_and_shelve_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiveAndShelveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveAndShelveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new root view gets no container layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<FragmentReceiveAndShelveDetailsBinding>inflateInternal(inflater, R.layout.fragment_receive_and_shelve_details, null, false, component);
  }

  public static FragmentReceiveAndShelveDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiveAndShelveDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this view with this layout id; the result is narrowed
    // to this type for the caller.
    return (FragmentReceiveAndShelveDetailsBinding)bind(component, view, R.layout.fragment_receive_and_shelve_details);
  }
}
