/*
 * Concrete binding for the no-refresh list layout, built from an array of root views rather than a
 * single root. mapBindings fills one slot from those roots with no extra view ids. The first root
 * becomes the superclass root. The dirty-flag cycle only records a rebind request, since nothing
 * is bound.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class IncludeRecyclerviewNoRefreshBindingImpl extends IncludeRecyclerviewNoRefreshBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IncludeRecyclerviewNoRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // A single slot is enough because the RecyclerView is the only mapped view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private IncludeRecyclerviewNoRefreshBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root; an empty array throws
        // ArrayIndexOutOfBoundsException.
        super(bindingComponent, roots[0], 0
            , (RecyclerView) bindings[0]
            );
        // Clears the tag mapBindings used to find this view.
        this.recyclerView.setTag(null);
        // Tags every root with this binding so a lookup from any of them finds it.
        setRootTag(roots);
        // Schedules the first binding pass, which here only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until invalidateAll narrows it to 0x1; executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
