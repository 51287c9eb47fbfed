/*
 * Concrete binding for the real-time inventory layout. The static table assigns the fourteen id
 * views to slots 1 to 14, and mapBindings fills a fifteen-slot array with the root in slot 0. The
 * private constructor casts the slots into the superclass fields in that class's parameter order.
 * The only state is a dirty flag, raised by invalidateAll and cleared by executeBindings, and no
 * view content is set here.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public class FragmentRealTimeInventoryBindingImpl extends FragmentRealTimeInventoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow layout order; for example, rb_zp at slot 7 is passed ninth, after
        // rb_cc, rb_picking and rb_storage at slots 8 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_owner, 1);
        sViewsWithIds.put(R.id.iv_customer_list, 2);
        sViewsWithIds.put(R.id.edit_code_string, 3);
        sViewsWithIds.put(R.id.lo_delete, 4);
        sViewsWithIds.put(R.id.edit_goods_code, 5);
        sViewsWithIds.put(R.id.it_delete, 6);
        sViewsWithIds.put(R.id.rb_zp, 7);
        sViewsWithIds.put(R.id.rb_cc, 8);
        sViewsWithIds.put(R.id.rb_picking, 9);
        sViewsWithIds.put(R.id.rb_storage, 10);
        sViewsWithIds.put(R.id.tv_type_num, 11);
        sViewsWithIds.put(R.id.tv_inventory_live_sum, 12);
        sViewsWithIds.put(R.id.tv_inventory_live_total, 13);
        sViewsWithIds.put(R.id.recycleview, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRealTimeInventoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots are the root slot plus 14 ids, so index 14 (recycleview) is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRealTimeInventoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view's type in the layout changes, the matching cast throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[7]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after the root's tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is kept under the lock so that executeBindings cannot clear it in the
                // middle of an update.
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
            // No variable is stored, and any id returns true.
            return variableSet;
    }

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
            // Reading and clearing in one locked step keeps any flag raised afterwards for the
            // next pass.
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
