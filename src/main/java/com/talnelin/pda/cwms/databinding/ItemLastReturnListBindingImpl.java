/*
 * Concrete binding for item_last_return_list, whose root is a CardView. The constructor has
 * ViewDataBinding.mapBindings collect eight views into an array, slot 0 for the root and slots 1
 * to 7 from sViewsWithIds, then hands slots 1 to 7 to the parent constructor. The layout declares
 * no variables, so the dirty-flag cycle only records that a first binding pass is pending, and
 * executeBindings just clears it.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

@SuppressWarnings("unchecked")
public class ItemLastReturnListBindingImpl extends ItemLastReturnListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; for example tv_expressCode goes to
        // slot 1, which the constructor passes as tvExpressCode.
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.tv_expressCode, 1);
            sViewsWithIds.put(R.id.tv_status, 2);
            sViewsWithIds.put(R.id.tv_customerName, 3);
            sViewsWithIds.put(R.id.tv_type, 4);
            sViewsWithIds.put(R.id.tv_num, 5);
            sViewsWithIds.put(R.id.ll_memo, 6);
            sViewsWithIds.put(R.id.tv_memo, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLastReturnListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLastReturnListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag mapBindings used to find this view; setRootTag then stores the binding on
        // the root so it can be found from the view again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the all-ones initial value is replaced here during
                // construction.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
