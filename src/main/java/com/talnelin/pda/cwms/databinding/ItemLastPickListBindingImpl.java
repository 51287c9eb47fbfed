/*
 * Supplies the concrete binding for item_last_pick_list, a layout with no variables or
 * expressions. The constructor maps the inflated tree into a 15-slot array using the id table from
 * the static block. It hands slots 1 to 14 to the parent constructor and keeps slot 0 as the root
 * CardView. A single dirty-flag word, read and written while synchronized on the instance, records
 * whether a rebind is pending. invalidateAll sets it and executeBindings clears it without
 * touching any view.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public class ItemLastPickListBindingImpl extends ItemLastPickListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices start at 1 because slot 0 holds the root CardView; the 15 passed to mapBindings
        // must stay one more than the highest index here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.item_root_view, 2);
        sViewsWithIds.put(R.id.ll_cancel, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_pick_id, 6);
        sViewsWithIds.put(R.id.tv_express, 7);
        sViewsWithIds.put(R.id.tv_policy_type, 8);
        sViewsWithIds.put(R.id.tv_customer_name, 9);
        sViewsWithIds.put(R.id.tv_entity_type, 10);
        sViewsWithIds.put(R.id.tv_order_count, 11);
        sViewsWithIds.put(R.id.tv_goods_count, 12);
        sViewsWithIds.put(R.id.tv_location_area_code, 13);
        sViewsWithIds.put(R.id.tv_pick_container_code, 14);
    }
    @NonNull
    private final CardView cardView;

    public ItemLastPickListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs once, before the private constructor, so every view is found in a
        // single pass over the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemLastPickListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from the slot order, so each index must match its
        // view in the id table; for example tvCustomerName takes slot 9 and tvExpress slot 7. A
        // local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        this.cardView = (CardView) bindings[0];
        // Clears the tag the layout left on the root, then setRootTag records this binding on the
        // root view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since there are no variables whose changes need separate
                // flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, whether 0x1 from invalidateAll or the all-ones
            // start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is accepted and true is returned without
        // storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; with no expressions there are no view values to write.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all ones, and the constructor's invalidateAll then narrows it to 0x1, so a rebind
     * is pending either way until executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
