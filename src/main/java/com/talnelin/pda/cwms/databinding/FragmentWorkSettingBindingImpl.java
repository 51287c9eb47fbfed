/*
 * Binds a settings fragment layout made of a root LinearLayout, an included toolbar, radio
 * buttons, a radio group and switches. It has no bound variables or expressions. The public
 * constructor lets mapBindings fill a 12-slot array, and the private constructor passes slots 2 to
 * 11 to the superclass as typed fields while keeping slots 0 and 1 itself. After that only the
 * dirty-flag cycle runs: invalidateAll requests a rebind and executeBindings just clears the flag.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentWorkSettingBindingImpl extends FragmentWorkSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no entry here; the constructor reads them as the root LinearLayout
        // and the included toolbar view.
        sViewsWithIds.put(2131297163, 2);
        sViewsWithIds.put(2131297158, 3);
        sViewsWithIds.put(2131297157, 4);
        sViewsWithIds.put(2131297156, 5);
        sViewsWithIds.put(2131297160, 6);
        sViewsWithIds.put(2131297154, 7);
        sViewsWithIds.put(2131297155, 8);
        sViewsWithIds.put(2131297011, 9);
        sViewsWithIds.put(2131297014, 10);
        sViewsWithIds.put(2131297007, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private final IncludeToolbarBinding mboundView01;

    public FragmentWorkSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers the root, the included toolbar and the ten ids registered in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWorkSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of FragmentWorkSettingBinding's constructor; a slot
        // holding a different view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[11]
            , (RadioGroup) bindings[9]
            , (RadioButton) bindings[10]
            , (SwitchCompat) bindings[7]
            , (SwitchCompat) bindings[8]
            , (SwitchCompat) bindings[5]
            , (SwitchCompat) bindings[4]
            , (SwitchCompat) bindings[3]
            , (SwitchCompat) bindings[6]
            , (SwitchCompat) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // A null slot leaves mboundView01 null instead of handing null to
        // IncludeToolbarBinding.bind, whose findViewById calls would fail.
        this.mboundView01 = (bindings[1] != null) ? IncludeToolbarBinding.bind((View) bindings[1]) : null;
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used, because nothing else is tracked; it keeps hasPendingBindings true
        // until executeBindings runs.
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
        // Nothing is bound, so a pass only clears the flags, under the same lock as invalidateAll
        // and hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
