/*
 * Concrete binding for fragment_hand_over_list. It maps the inflated tree into six slots and
 * passes four of them to the base class as typed views. It also creates a toolbar binding from
 * slot 1 when that slot is present. No variables or observed fields exist, so a single dirty flag
 * is the only rebinding state, and executeBindings just clears it.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.preference.ktx.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FragmentHandOverListBindingImpl extends FragmentHandOverListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four ids fill slots 2 to 5. With the root in slot 0 and the include in slot 1, this
        // gives the array size of 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // view id -> slot in the bindings array
        sViewsWithIds.put(2131296821, 2);
        sViewsWithIds.put(2131297379, 3);
        sViewsWithIds.put(2131296604, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    @Nullable
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public FragmentHandOverListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the whole tree before delegating, since the private constructor needs all slots at
        // once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHandOverListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow parameter order, not slot order: slot 4 becomes editScanPickCode, slot 2
        // llOrderType, slot 5 recyclerView and slot 3 tvOrderType.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (LinearLayout) bindings[2]
            , (SwipeRecyclerView) bindings[5]
            , (TextView) bindings[3]
            );
        // When slot 1 is null, mboundView0 stays null.
        this.mboundView0 = bindings[1] != null ? IncludeToolbarBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (LinearLayout) bindings[0];
        // Removes the mapping tag from the root LinearLayout, and setRootTag then stores this
        // binding on the root.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing else to track. The lock matches
                // hasPendingBindings and executeBindings.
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
            // Nothing is stored, and the method returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is registered, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag, and no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
