/*
 * Collects the views of one layout into a sixteen-slot array and passes them to
 * FragmentStockDetailBinding, wrapping the two included layouts in their own bindings. Besides the
 * root LinearLayout it keeps a RelativeLayout at slot 1 and the toolbar at slot 2, and clears the
 * tags of both layout views. Binding state is a single dirty flag. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it, each under the
 * object lock.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.pda.cwms.R;

public class FragmentStockDetailBindingImpl extends FragmentStockDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 holds the included header and slots 4 to 15 hold plain views. Slots 0 to 2 have
        // no entry here and come from mapBindings' own matching.
        sViewsWithIds.put(com.she.core.R.id.title, 3);
        sViewsWithIds.put(R.id.toplayout, 4);
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.spinner_id, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.et_code, 8);
        sViewsWithIds.put(R.id.et_locationName, 9);
        sViewsWithIds.put(R.id.tv_locationType, 10);
        sViewsWithIds.put(R.id.locationType_spinner, 11);
        sViewsWithIds.put(R.id.bottomlayout, 12);
        sViewsWithIds.put(R.id.btn_profit, 13);
        sViewsWithIds.put(R.id.btn_move, 14);
        sViewsWithIds.put(R.id.content_view, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final IncludeToolbarBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentStockDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, indexes 0 through 15; raising the highest slot needs this raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentStockDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tenth argument is built, not cast: slot 3 becomes an IncludeHeadInventoryBinding
        // when found and null otherwise. The buttons are also swapped against slot order, with
        // slot 14 passed before slot 13.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.ListView) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (bindings[3] != null) ? IncludeHeadInventoryBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // The toolbar is slot 2 in this layout, because slot 1 holds the RelativeLayout.
        this.mboundView01 = (bindings[2] != null) ? IncludeToolbarBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The RelativeLayout is kept here and has its tag cleared, just like the root.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // No observable fields are registered (count 0 above), so nothing triggers a rebind from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
