/*
 * Declares the typed view fields for the inventory-categorize layout, including a
 * SwipeRecyclerView list, and the static methods that inflate or bind it. Every overload ends in
 * ViewDataBinding with the fragment_inventory_categorize layout ID and casts the result back to
 * this type.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

/**
 * Abstract; instances come only from the implementation subclass that the data binding runtime
 * chooses for this layout.
 */
public abstract class FragmentInventoryCategorizeBinding extends ViewDataBinding {
    @NonNull
    public final EditText editScanPickCode;
    @NonNull
    public final LinearLayout llOrderType;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final SwipeRecyclerView recyclerView;
    @NonNull
    public final TextView tvOrderType;
    /**
     * The parameter order must match the cast order in the subclass constructor, because views are
     * passed by position.
     */
    protected FragmentInventoryCategorizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editScanPickCode, LinearLayout llOrderType, LinearLayout llType,
        SwipeRecyclerView recyclerView, TextView tvOrderType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editScanPickCode = editScanPickCode;
        this.llOrderType = llOrderType;
        this.llType = llType;
        this.recyclerView = recyclerView;
        this.tvOrderType = tvOrderType;
    }
    @NonNull
    public static FragmentInventoryCategorizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil, which is null unless
        // one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInventoryCategorizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent supplies layout parameters and receives the view only when attachToRoot is
        // true.
        return (FragmentInventoryCategorizeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inventory_categorize, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentInventoryCategorizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInventoryCategorizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the caller must add the returned root view to a container
        // itself.
        return (FragmentInventoryCategorizeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inventory_categorize, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from fragment_inventory_categorize, using the default
     * component.
     */
    public static FragmentInventoryCategorizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInventoryCategorizeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInventoryCategorizeBinding)bind(component, view, R.layout.fragment_inventory_categorize);
    }
}
