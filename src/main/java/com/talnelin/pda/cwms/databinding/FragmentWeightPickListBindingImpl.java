/*
 * Concrete binding for the weight pick list layout. A static table maps view ids to slots in the
 * array that mapBindings fills from the root view, and the constructor casts those slots into the
 * parent's fields. Slot 0 is the root LinearLayout and slot 1 an included toolbar, which gets its
 * own IncludeToolbarBinding. No variable is stored and executeBindings updates no view, so the
 * dirty flag only records whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public class FragmentWeightPickListBindingImpl extends FragmentWeightPickListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with its slot in the bindings array; slots 2 to 11 must match
        // the casts in the private constructor, or a view is cast to the wrong type.
        sViewsWithIds.put(2131297011, 2);
        sViewsWithIds.put(2131297007, 3);
        sViewsWithIds.put(R.id.rb_exp, 4);
        sViewsWithIds.put(R.id.llType, 5);
        sViewsWithIds.put(2131297379, 6);
        sViewsWithIds.put(R.id.editScanPickCode, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.llMergeOperate, 9);
        sViewsWithIds.put(R.id.bt_look_cancel_order, 10);
        sViewsWithIds.put(R.id.btSubmit, 11);
    }
    @Nullable
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public FragmentWeightPickListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: slot 0 for the root, slot 1 for the toolbar, and ten slots for
        // the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWeightPickListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 1 is null when mapBindings finds no toolbar view, and then mboundView0 stays null.
        this.mboundView0 = (bindings[1] != null) ? IncludeToolbarBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout carried, so setRootTag can store this binding on the root
        // view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit this binding uses; requestRebind is called after the lock
                // is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId and keeps nothing, so setting a variable has no
            // effect.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked, which matches the 0 passed as the
        // field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
