/*
 * Resolves the ten id-bearing views of a CardView-rooted item layout into
 * ItemLastReceiveListBinding: two LinearLayouts, item_root_view and ll_container, and eight
 * TextViews. mapBindings puts each view in the slot the static table gives it. The constructor
 * passes the slots in the parent's parameter order. No variables or observed fields exist, so the
 * flag word only records whether a rebind is pending.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public class ItemLastReceiveListBindingImpl extends ItemLastReceiveListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card is in slot 0; ll_container sits at 6, between the TextViews at 5 and 7.
        sViewsWithIds.put(R.id.item_root_view, 1);
        sViewsWithIds.put(R.id.tv_receipt_id, 2);
        sViewsWithIds.put(R.id.tv_policy_type, 3);
        sViewsWithIds.put(R.id.tv_customer_name, 4);
        sViewsWithIds.put(R.id.tv_entity_type, 5);
        sViewsWithIds.put(R.id.ll_container, 6);
        sViewsWithIds.put(R.id.tv_container, 7);
        sViewsWithIds.put(R.id.tv_expected_count, 8);
        sViewsWithIds.put(R.id.tv_received_count, 9);
        sViewsWithIds.put(R.id.tv_remark, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemLastReceiveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, the card plus ten ids; the highest slot, 10, must fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemLastReceiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both LinearLayouts come first (slots 1 and 6), then the TextViews as slots 7, 4, 5, 8,
        // 3, 2, 9, 10, so tv_container comes before tv_customer_name.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the card's tag after mapping, before setRootTag links the card to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and asks for a rebind, so a new item has pending bindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch is empty because no fields are observed; every change returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
