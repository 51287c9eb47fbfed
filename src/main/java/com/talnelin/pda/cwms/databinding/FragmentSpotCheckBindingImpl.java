/*
 * Locates the three named views of one layout, plus the root and an included toolbar, and passes
 * them to FragmentSpotCheckBinding. Construction runs mapBindings over a five-slot array, casts
 * the slots into the superclass, tags the root and schedules a first pass. invalidateAll sets the
 * dirty flag, hasPendingBindings reads it, and executeBindings clears it while applying nothing,
 * because the layout has no variables.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.pda.cwms.R;

public class FragmentSpotCheckBindingImpl extends FragmentSpotCheckBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from view ids; slot 0 is the root and slot 1 the included toolbar,
        // both filled by mapBindings without an entry here.
        sViewsWithIds.put(R.id.edit_scan_spot_code, 2);
        sViewsWithIds.put(R.id.tv_track_num, 3);
        sViewsWithIds.put(androidx.preference.ktx.R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final IncludeToolbarBinding mboundView01;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSpotCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSpotCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is edit text (slot 2), recycler view (slot 4), then text view (slot
        // 3), so the indexes are not ascending.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView01 = (bindings[1] != null) ? IncludeToolbarBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after matching, before setRootTag records this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass cost one pass.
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
}
