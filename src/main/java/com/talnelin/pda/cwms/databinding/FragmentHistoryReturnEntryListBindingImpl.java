/*
 * Concrete binding for fragment_history_return_entry_list. It maps the tree into four slots,
 * passes slots 3 and 2 to the base class as recyclerView and tvSubmitCount, and builds a toolbar
 * binding from slot 1 when that slot is present. Rebinding state is one dirty flag. It is set at
 * construction and by invalidateAll and cleared by executeBindings, which updates no views.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.preference.ktx.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FragmentHistoryReturnEntryListBindingImpl extends FragmentHistoryReturnEntryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two ids fill slots 2 and 3, which together with the root and include slots gives the
        // size of 4 used by the constructor.
        sViewsWithIds = new SparseIntArray();
        // view id -> slot in the bindings array
        sViewsWithIds.put(2131297469, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @Nullable
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public FragmentHistoryReturnEntryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps every slot first, because the private constructor receives them all as one array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryReturnEntryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the first parameter, recyclerView, and slot 2 to tvSubmitCount, so the
        // order is reversed relative to the slot numbers.
        super(bindingComponent, root, 0
            , (SwipeRecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        // A null slot 1 leaves mboundView0 null, and no toolbar binding is created.
        this.mboundView0 = bindings[1] != null ? IncludeToolbarBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the leftover mapping tag on the root LinearLayout, and setRootTag then records
        // this binding on the root.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets the flag so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this one bit is used. It is written under the lock shared with the flag
                // reads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is kept, and every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
