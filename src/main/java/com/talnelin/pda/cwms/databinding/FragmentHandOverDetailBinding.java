/*
 * Gives typed access to the views of the fragment_hand_over_detail layout and provides static
 * factories that inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout id, and every bind
 * overload ends in ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 * FragmentHandOverDetailBindingImpl supplies the views through the protected constructor, which
 * stores them once in final fields.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.pda.cwms.R;

public abstract class FragmentHandOverDetailBinding extends ViewDataBinding {

    /**
     * Like every view field here, this is final and set only in the constructor, so the same view
     * instance is kept for the life of the binding.
     */
    @NonNull
    public final EditText editScanItemCode;

    @NonNull
    public final EditText editScanPickCode;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView tvBluetooth;

    @NonNull
    public final TextView tvCancelOrder;

    @NonNull
    public final TextView tvExpressCode;

    @NonNull
    public final TextView tvExpressNum;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final SwitchCompat tvSwitch;

    /**
     * Views are stored by parameter position. Six parameters are TextView, so swapping two of them
     * in a subclass's super call still compiles but wires the wrong views. _localFieldCount goes
     * to ViewDataBinding as the number of observed fields.
     */
    protected FragmentHandOverDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editScanItemCode, EditText editScanPickCode, RecyclerView recyclerview, TextView submit,
            TextView tvBluetooth, TextView tvCancelOrder, TextView tvExpressCode, TextView tvExpressNum,
            TextView tvOrderType, SwitchCompat tvSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editScanItemCode = editScanItemCode;
        this.editScanPickCode = editScanPickCode;
        this.recyclerview = recyclerview;
        this.submit = submit;
        this.tvBluetooth = tvBluetooth;
        this.tvCancelOrder = tvCancelOrder;
        this.tvExpressCode = tvExpressCode;
        this.tvExpressNum = tvExpressNum;
        this.tvOrderType = tvOrderType;
        this.tvSwitch = tvSwitch;
    }

    @NonNull
    public static FragmentHandOverDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, then defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHandOverDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated tree is returned unattached while root, if given,
        // still supplies its layout params.
        return ViewDataBinding.<FragmentHandOverDetailBinding>inflateInternal(inflater, R.layout.fragment_hand_over_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHandOverDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHandOverDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the tree gets no layout params from a parent and is not attached
        // anywhere.
        return ViewDataBinding.<FragmentHandOverDetailBinding>inflateInternal(inflater, R.layout.fragment_hand_over_detail, null, false, component);
    }

    public static FragmentHandOverDetailBinding bind(@NonNull View view) {
        // Resolves the default component here so callers need not pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHandOverDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the general binding type, which is cast down to this
        // layout's binding.
        return (FragmentHandOverDetailBinding)bind(component, view, R.layout.fragment_hand_over_detail);
    }
}
