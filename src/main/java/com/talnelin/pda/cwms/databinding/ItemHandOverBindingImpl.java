/*
 * Concrete binding for item_hand_over. The constructor resolves each id-bearing view into an array
 * slot, passes the slots to the parent in its parameter order, tags the root and marks the binding
 * dirty. The layout declares no variables or observed fields, so executeBindings only clears the
 * dirty flags, and setVariable and onFieldChange store nothing.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public class ItemHandOverBindingImpl extends ItemHandOverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root card
        // read at the cardView assignment, so ids use slots 1 to 8 and the size 9 passed below
        // must stay one more than the largest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_root_view, 1);
        sViewsWithIds.put(R.id.tv_pick_id, 2);
        sViewsWithIds.put(R.id.tv_express, 3);
        sViewsWithIds.put(R.id.tv_policy_type, 4);
        sViewsWithIds.put(R.id.tv_customer_name, 5);
        sViewsWithIds.put(R.id.tv_entity_type, 6);
        sViewsWithIds.put(R.id.tv_order_count, 7);
        sViewsWithIds.put(R.id.tv_goods_count, 8);
    }
    @NonNull
    private final CardView cardView;

    public ItemHandOverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are reordered to fit the parent's parameter list: tv_customer_name was put in slot 5
     * above, so bindings[5] becomes the tvCustomerName argument. The 0 passed on is the count of
     * observed local fields.
     */
    private ItemHandOverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.cardView = (CardView) bindings[0];
        // Clears the tag that mapBindings read from the root card, then setRootTag stores this
        // binding on root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 0 and asks for a rebind. Before this the field starts with all 64 bits set,
     * and hasPendingBindings reports true until executeBindings resets it to 0. All three methods
     * guard the flags with the same lock on this.
     */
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

    /**
     * Keeps nothing for any variableId, and every call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, because the count given to the parent is 0, so every change report
     * is answered with false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
