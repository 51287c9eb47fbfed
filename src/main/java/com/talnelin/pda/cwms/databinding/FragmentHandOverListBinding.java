/*
 * Gives typed access to four views of the fragment_hand_over_list layout: a scan EditText, a
 * LinearLayout, a SwipeRecyclerView and a TextView. It provides inflate and bind factories that
 * all resolve to that layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and then call the deprecated overload.
 * FragmentHandOverListBindingImpl supplies the views once through the protected constructor.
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

public abstract class FragmentHandOverListBinding extends ViewDataBinding {

    @NonNull
    public final EditText editScanPickCode;

    @NonNull
    public final LinearLayout llOrderType;

    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final TextView tvOrderType;

    /**
     * The four parameter types differ, so swapping any two arguments in the super call fails to
     * compile rather than miswiring views.
     */
    protected FragmentHandOverListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editScanPickCode, LinearLayout llOrderType, SwipeRecyclerView recyclerView,
            TextView tvOrderType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editScanPickCode = editScanPickCode;
        this.llOrderType = llOrderType;
        this.recyclerView = recyclerView;
        this.tvOrderType = tvOrderType;
    }

    @NonNull
    public static FragmentHandOverListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHandOverListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout params and the returned tree is not
        // added to it.
        return ViewDataBinding.<FragmentHandOverListBinding>inflateInternal(inflater, R.layout.fragment_hand_over_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHandOverListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHandOverListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, so the root view has no layout params from a parent.
        return ViewDataBinding.<FragmentHandOverListBinding>inflateInternal(inflater, R.layout.fragment_hand_over_list, null, false, component);
    }

    public static FragmentHandOverListBinding bind(@NonNull View view) {
        // Resolves the default component for callers.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHandOverListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general binding from ViewDataBinding.bind down to this layout's type.
        return (FragmentHandOverListBinding)bind(component, view, R.layout.fragment_hand_over_list);
    }
}
