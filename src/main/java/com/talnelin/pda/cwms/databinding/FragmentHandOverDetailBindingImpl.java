/*
 * Concrete binding for fragment_hand_over_detail. It maps the inflated tree once into a slot array
 * and hands those slots to the base class as typed views. Nothing here sets a variable or watches
 * a field, so rebinding reduces to one dirty flag. The constructor and invalidateAll set the flag,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentHandOverDetailBindingImpl extends FragmentHandOverDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten ids fill slots 2 to 11, slot 0 is the root and slot 1 is read for the toolbar
        // include, which gives the array size of 12 used below.
        sViewsWithIds = new SparseIntArray();
        // view id -> slot in the bindings array
        sViewsWithIds.put(2131297379, 2);
        sViewsWithIds.put(2131296604, 3);
        sViewsWithIds.put(2131297248, 4);
        sViewsWithIds.put(2131296600, 5);
        sViewsWithIds.put(2131297473, 6);
        sViewsWithIds.put(2131297302, 7);
        sViewsWithIds.put(2131297304, 8);
        sViewsWithIds.put(2131297030, 9);
        sViewsWithIds.put(2131297252, 10);
        sViewsWithIds.put(2131297149, 11);
    }
    @Nullable
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public FragmentHandOverDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the full slot array before delegating, because the private constructor needs
        // every view at once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHandOverDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order. For
        // example, the view mapped to slot 2 becomes tvOrderType and slot 11 becomes submit. The 0
        // is the observed-field count, matching onFieldChange, which ignores every change.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (SwitchCompat) bindings[6]
            );
        // Slot 1 may be null, in which case no toolbar binding is created and mboundView0 stays
        // null.
        this.mboundView0 = bindings[1] != null ? IncludeToolbarBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout left over from mapping, and setRootTag then
        // records this binding on the root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is ever set. The write happens under the same lock that
                // hasPendingBindings and executeBindings use.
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
            // No variable is stored, and every call returns true whatever the id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed-field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
