/*
 * Declares the typed view fields for the inventory-details layout, among them a staging button, a
 * scan field and a SwipeRecyclerView, along with static methods to inflate or bind that layout.
 * Each overload passes the fragment_inventory_details layout ID to ViewDataBinding and casts the
 * returned concrete binding to this type.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

/**
 * Abstract; the data binding runtime supplies the concrete subclass that locates the views.
 */
public abstract class FragmentInventoryDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button btStaging;
    @NonNull
    public final EditText editScanPickCode;
    @NonNull
    public final LinearLayout llOrderType;
    @NonNull
    public final SwipeRecyclerView recyclerView;
    @NonNull
    public final TextView tvOrderType;
    @NonNull
    public final TextView tvSubmit;
    /**
     * Views arrive by position, so this parameter order is the contract the subclass's cast list
     * must keep.
     */
    protected FragmentInventoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btStaging, EditText editScanPickCode, LinearLayout llOrderType,
        SwipeRecyclerView recyclerView, TextView tvOrderType, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btStaging = btStaging;
        this.editScanPickCode = editScanPickCode;
        this.llOrderType = llOrderType;
        this.recyclerView = recyclerView;
        this.tvOrderType = tvOrderType;
        this.tvSubmit = tvSubmit;
    }
    @NonNull
    public static FragmentInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent provides layout parameters; the view is added to it only when attachToRoot is
        // true.
        return (FragmentInventoryDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inventory_details, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, so the caller adds the returned root view to a
        // container.
        return (FragmentInventoryDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inventory_details, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from fragment_inventory_details.
     */
    public static FragmentInventoryDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInventoryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // This explicit-component overload is deprecated; the default-component overload above is
        // the one to call.
        return (FragmentInventoryDetailsBinding)bind(component, view, R.layout.fragment_inventory_details);
    }
}
