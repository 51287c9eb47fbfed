/*
 * Exposes the views of the item_hand_over layout as final fields and offers static factories that
 * either inflate that layout or attach to a view already inflated from it, both through
 * ViewDataBinding. ViewDataBinding builds a concrete subclass and fills the fields through the
 * protected constructor. Each overload without a component argument forwards DataBindingUtil's
 * default component to the deprecated overload that takes one, so every path reaches the same
 * layout id.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public abstract class ItemHandOverBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemRootView;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvEntityType;

    @NonNull
    public final TextView tvExpress;

    @NonNull
    public final TextView tvGoodsCount;

    @NonNull
    public final TextView tvOrderCount;

    @NonNull
    public final TextView tvPickId;

    @NonNull
    public final TextView tvPolicyType;

    /**
     * Stores the view references handed in by a subclass; the first three arguments go unchanged
     * to ViewDataBinding, and the field assignments do no null checks of their own.
     */
    protected ItemHandOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout itemRootView, TextView tvCustomerName, TextView tvEntityType,
            TextView tvExpress, TextView tvGoodsCount, TextView tvOrderCount, TextView tvPickId,
            TextView tvPolicyType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRootView = itemRootView;
        this.tvCustomerName = tvCustomerName;
        this.tvEntityType = tvEntityType;
        this.tvExpress = tvExpress;
        this.tvGoodsCount = tvGoodsCount;
        this.tvOrderCount = tvOrderCount;
        this.tvPickId = tvPickId;
        this.tvPolicyType = tvPolicyType;
    }

    /**
     * Inflates item_hand_over against root and attaches the result to root only when attachToRoot
     * is true.
     */
    @NonNull
    public static ItemHandOverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing R.layout.item_hand_over here is what ties this class to that one layout; the other
     * inflate overloads all end in this call or its no-parent twin below.
     */
    @NonNull
    @Deprecated
    public static ItemHandOverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHandOverBinding>inflateInternal(inflater, R.layout.item_hand_over, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the returned root carries no layout parameters
     * from a container.
     */
    @NonNull
    public static ItemHandOverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHandOverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHandOverBinding>inflateInternal(inflater, R.layout.item_hand_over, null, false, component);
    }

    /**
     * Attaches to a view that was already inflated from item_hand_over instead of inflating a new
     * one.
     */
    public static ItemHandOverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHandOverBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is an ItemHandOverBinding, so
        // the view passed in must come from item_hand_over.
        return (ItemHandOverBinding)bind(component, view, R.layout.item_hand_over);
    }
}
