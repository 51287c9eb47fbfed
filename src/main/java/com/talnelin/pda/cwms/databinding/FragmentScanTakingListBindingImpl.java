/*
 * Builds the scan taking list binding from an inflated tree: mapBindings collects the views into a
 * 12-slot array, and the private constructor hands each slot to the parent as a typed field. Slot
 * 0 is the root LinearLayout, slot 1 an included toolbar, and slots 2 to 11 are filled through the
 * id-to-slot table built in the static block. No variables or observable fields are bound, so the
 * dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.preference.ktx.R;

public class FragmentScanTakingListBindingImpl extends FragmentScanTakingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put sends the view with the given id to that slot of the bindings array; slot 11,
        // for example, receives R.id.recycler_view, which the constructor casts to
        // SwipeRecyclerView.
        sViewsWithIds.put(2131296821, 2);
        sViewsWithIds.put(2131296838, 3);
        sViewsWithIds.put(2131297379, 4);
        sViewsWithIds.put(2131296604, 5);
        sViewsWithIds.put(2131296820, 6);
        sViewsWithIds.put(2131297017, 7);
        sViewsWithIds.put(2131297001, 8);
        sViewsWithIds.put(2131297000, 9);
        sViewsWithIds.put(2131297167, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    // views
    @Nullable
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public FragmentScanTakingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length and must stay above the highest slot in the table, 11, or mapping
        // that view would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentScanTakingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which watches nothing; each cast must
        // match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[7]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // When slot 1 holds no view, the toolbar binding stays null.
        this.mboundView0 = bindings[1] != null ? IncludeToolbarBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag once mapping has read it.
        this.mboundView01.setTag(null);
        // Records this binding on the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty so that a first binding pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0 instead of OR-ing it in; it is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled: the value is not stored, and true is returned anyway.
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
            // Only clears the flag; no view changes, because no expression is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
