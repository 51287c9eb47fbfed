/*
 * Builds the settings binding from an inflated tree. mapBindings gathers the views into a 24-slot
 * array, and the private constructor casts each slot to the type its field expects. Slot 0 is the
 * root LinearLayout, slot 1 an included toolbar, and slots 2 to 23 come from the id-to-slot table
 * in the static block. No variables or observable fields exist, so the dirty flag only tracks
 * whether a rebind is pending, and executeBindings only clears it.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot; the constructor then reads slots 2 to 23, so
        // every slot in that range must be listed exactly once.
        sViewsWithIds.put(2131296836, 2);
        sViewsWithIds.put(2131297104, 3);
        sViewsWithIds.put(2131297165, 4);
        sViewsWithIds.put(2131297162, 5);
        sViewsWithIds.put(2131297166, 6);
        sViewsWithIds.put(2131297161, 7);
        sViewsWithIds.put(2131297152, 8);
        sViewsWithIds.put(2131297159, 9);
        sViewsWithIds.put(2131297160, 10);
        sViewsWithIds.put(2131297154, 11);
        sViewsWithIds.put(2131297155, 12);
        sViewsWithIds.put(2131297011, 13);
        sViewsWithIds.put(2131297014, 14);
        sViewsWithIds.put(2131297007, 15);
        sViewsWithIds.put(2131297164, 16);
        sViewsWithIds.put(2131297012, 17);
        sViewsWithIds.put(2131297002, 18);
        sViewsWithIds.put(2131297019, 19);
        sViewsWithIds.put(2131297015, 20);
        sViewsWithIds.put(2131297010, 21);
        sViewsWithIds.put(2131297009, 22);
        sViewsWithIds.put(2131297008, 23);
    }
    // views
    @Nullable
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length, one more than the highest slot, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameter order, not slot order; for example,
        // swScanGrid, the last parameter, is read from slot 6, which the table assigns to id
        // 2131297166.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.ScrollView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            );
        // The toolbar binding is null if slot 1 is empty.
        this.mboundView0 = bindings[1] != null ? IncludeToolbarBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Drops the root layout's tag now that mapping has consumed it.
        this.mboundView01.setTag(null);
        // Stores this binding on the root so lookups from that view find this instance.
        setRootTag(root);
        // Sets the dirty flag so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, so assigning it is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings sets the flag back to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything; true is always returned.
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
            // Nothing is bound to the views, so resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
