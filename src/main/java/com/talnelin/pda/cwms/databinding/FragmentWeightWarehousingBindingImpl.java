/*
 * Concrete binding for the weight warehousing layout. A static table gives each view id its slot
 * in the array that mapBindings builds from the root view, and the constructor casts the slots
 * into the parent's fields. Slot 0 is the root LinearLayout and slot 1 an included toolbar, which
 * is wrapped in IncludeToolbarBinding. No variable is stored and executeBindings changes no view,
 * so the dirty flag only says whether a rebind is pending; invalidateAll, hasPendingBindings and
 * executeBindings each touch it under the instance lock.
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

public class FragmentWeightWarehousingBindingImpl extends FragmentWeightWarehousingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 11 here must agree with the indices cast in the private constructor; a
        // mismatch would hand a field the wrong view type.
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

    public FragmentWeightWarehousingBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array holds 12 slots: the root, the toolbar, and the ten ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWeightWarehousingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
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
        // Slot 1 is null if no toolbar view was found, and then mboundView0 is null.
        this.mboundView0 = (bindings[1] != null) ? IncludeToolbarBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's tag, so setRootTag can record this binding on the root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Makes the first rebind run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; requestRebind runs outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, consistent with the field count
        // of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
