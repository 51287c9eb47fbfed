/*
 * Gives typed access to a SwipeRecyclerView and a TextView from the
 * fragment_history_return_entry_list layout. It offers inflate and bind factories that all resolve
 * to that layout id. Overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated variant. FragmentHistoryReturnEntryListBindingImpl supplies both
 * views once through the protected constructor.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public abstract class FragmentHistoryReturnEntryListBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final TextView tvSubmitCount;

    /**
     * The two views have different types, so reversing them in a super call does not compile.
     */
    protected FragmentHistoryReturnEntryListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SwipeRecyclerView recyclerView, TextView tvSubmitCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvSubmitCount = tvSubmitCount;
    }

    @NonNull
    public static FragmentHistoryReturnEntryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryReturnEntryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the tree is returned
        // detached.
        return ViewDataBinding.<FragmentHistoryReturnEntryListBinding>inflateInternal(inflater, R.layout.fragment_history_return_entry_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHistoryReturnEntryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryReturnEntryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return ViewDataBinding.<FragmentHistoryReturnEntryListBinding>inflateInternal(inflater, R.layout.fragment_history_return_entry_list, null, false, component);
    }

    public static FragmentHistoryReturnEntryListBinding bind(@NonNull View view) {
        // Resolves the default component before binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoryReturnEntryListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Narrows the general binding from ViewDataBinding.bind to this layout's type.
        return (FragmentHistoryReturnEntryListBinding)bind(component, view, R.layout.fragment_history_return_entry_list);
    }
}
