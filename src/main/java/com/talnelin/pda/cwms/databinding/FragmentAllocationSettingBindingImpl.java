/*
 * Completes the setting screen's binding. A static id-to-slot table tells mapBindings where each
 * found view goes in an 11-slot array, and the constructor hands those slots to the parent in its
 * field order. Slot 0 is the root LinearLayout, and slot 1, when present, becomes an included
 * toolbar binding. There are no variables or observed fields, so a rebind only clears the dirty
 * flags under the object's lock.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public class FragmentAllocationSettingBindingImpl extends FragmentAllocationSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. Slots 0 and 1 have no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_mode, 2);
        sViewsWithIds.put(R.id.tv_pick_mode, 3);
        sViewsWithIds.put(R.id.tv_mode, 4);
        sViewsWithIds.put(R.id.rl_type, 5);
        sViewsWithIds.put(R.id.tv_scan_type, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
        sViewsWithIds.put(R.id.rl_allocation_way, 8);
        sViewsWithIds.put(R.id.tv_allocation_way_item, 9);
        sViewsWithIds.put(R.id.tv_allocation_way, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private final IncludeToolbarBinding mboundView1;

    public FragmentAllocationSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before delegating, because the private constructor needs all views at
        // once to pass them to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAllocationSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot put in sViewsWithIds for that view. For example, slot 8
        // is rl_allocation_way and goes first, as rlAllocationWay.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // A missing slot 1 leaves the toolbar binding null instead of failing.
        this.mboundView1 = bindings[1] != null ? IncludeToolbarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a rebind is requested straight away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because nothing here is tracked per variable.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings report false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = -1L;
}
