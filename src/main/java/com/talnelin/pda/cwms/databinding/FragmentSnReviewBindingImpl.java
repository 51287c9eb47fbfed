/*
 * Finds the views of one fragment layout, hands them to the abstract FragmentSnReviewBinding and
 * tracks whether a rebind is pending; it binds no variables. The public constructor walks the root
 * with mapBindings using the static slot table. The private constructor casts each slot into the
 * superclass fields, wraps the toolbar slot and tags the root. invalidateAll sets the dirty flag
 * and asks for a rebind, executeBindings later clears it, and hasPendingBindings reads it, each
 * under the object lock.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.pda.cwms.R;

public class FragmentSnReviewBindingImpl extends FragmentSnReviewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slots 0 and 1, the root and
        // the included toolbar, have no entry here and are filled by mapBindings on its own.
        sViewsWithIds.put(2131296832, 2);
        sViewsWithIds.put(2131296430, 3);
        sViewsWithIds.put(2131296973, 4);
        sViewsWithIds.put(2131297173, 5);
        sViewsWithIds.put(2131297174, 6);
        sViewsWithIds.put(2131296592, 7);
        sViewsWithIds.put(2131297521, 8);
        sViewsWithIds.put(R.id.ll_goods, 9);
        sViewsWithIds.put(2131296600, 10);
        sViewsWithIds.put(R.id.ll_consumable, 11);
        sViewsWithIds.put(2131296587, 12);
        sViewsWithIds.put(2131297391, 13);
        sViewsWithIds.put(androidx.preference.ktx.R.id.recycler_view, 14);
        sViewsWithIds.put(2131296460, 15);
        sViewsWithIds.put(2131296465, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final IncludeToolbarBinding mboundView01;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSnReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, one more than the highest slot, 16; a new slot above 16 needs this
        // raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSnReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 comes first and
        // slot 15 second. A slot whose view is not found in the tree stays null and is passed on
        // as null.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[8]
            );
        // Wrapped in its own binding only when the included toolbar was found; otherwise the field
        // stays null.
        this.mboundView01 = (bindings[1] != null) ? IncludeToolbarBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root view once it has been matched, before setRootTag
        // records this binding on the root.
        this.mboundView0.setTag(null);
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
        // No variables exist here, so nothing is stored and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so no observable ever calls this and nothing can
        // trigger a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views; clearing the flags only makes
            // hasPendingBindings return false after the scheduled pass.
            mDirtyFlags = 0;
        }
    }
}
