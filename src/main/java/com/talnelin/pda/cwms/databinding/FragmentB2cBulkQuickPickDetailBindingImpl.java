/*
 * Maps the inflated bulk quick-pick detail tree into the typed fields and routes clicks on the two
 * buttons to the ProxyClick handler. The constructor calls mapBindings to fill a 12-slot view
 * array, clears the lookup tags, builds two click listeners with source ids 1 and 2, and marks the
 * binding dirty. A long of dirty bits, guarded by synchronizing on this binding, records what must
 * be reapplied. executeBindings consumes those bits on the next rebind and attaches the listeners.
 * Clicks read mClick when they happen, so changing the handler needs no view update.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.pda.cwms.R;

public class FragmentB2cBulkQuickPickDetailBindingImpl extends FragmentB2cBulkQuickPickDetailBinding implements com.talnelin.pda.cwms.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives a null table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 4 to 11 of the bindings array; slots 0 to 3 are found
     * through view tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_scan_location, 4);
        sViewsWithIds.put(R.id.edit_scan_good_code, 5);
        sViewsWithIds.put(R.id.tv_pick_id, 6);
        sViewsWithIds.put(R.id.tv_pick_count, 7);
        sViewsWithIds.put(R.id.ll_container, 8);
        sViewsWithIds.put(R.id.tv_container, 9);
        sViewsWithIds.put(R.id.tv_bind, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Toolbar binding built from slot 3; it is null when that slot holds no view.
     */
    @Nullable
    private final com.talnelin.pda.cwms.databinding.IncludeToolbarBinding mboundView0;
    /**
     * Listener for the look-cancel-order button; its source id 1 picks the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Listener for the submit button, with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentB2cBulkQuickPickDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root at 0, tagged views at 1 to 3, and the eight id-mapped
        // views at 4 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentB2cBulkQuickPickDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must agree with the id table. For example, edit_scan_good_code is put at 5,
        // and bindings[5] is passed as editScanGoodCode. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to locate these views, so they do not stay on the
        // views.
        this.btLookCancelOrder.setTag(null);
        this.btSubmit.setTag(null);
        this.mboundView0 = (bindings[3] != null) ? com.talnelin.pda.cwms.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Tags the root with this binding so a later bind or getBinding on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback30 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 2);
        // Sets the initial dirty bit so that the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces the initial all-ones value with only
                // 0x2, the bit executeBindings checks before attaching listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains, for example after setClick sets 0x1 and before the
     * rebind runs.
     */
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
        // Accepts only variable id 1, the same id setClick passes to notifyPropertyChanged. Any
        // other id returns false and changes nothing, and a value of the wrong type fails the cast
        // with ClassCastException.
        if (1 == variableId) {
            setClick((com.talnelin.pda.cwms.ui.fragment.B2CBulkQuickPickDetailFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.talnelin.pda.cwms.ui.fragment.B2CBulkQuickPickDetailFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets 0x1 under the same lock executeBindings uses, so a concurrent rebind cannot
            // lose the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits together under the lock, so any change made during this
            // pass sets fresh bits and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.pda.cwms.ui.fragment.B2CBulkQuickPickDetailFragment.ProxyClick click = mClick;

        // Only the 0x2 bit attaches listeners. After construction the flags are 0x2, so the first
        // pass attaches both listeners. A later setClick leaves 0x1, and since 0x1 & 0x2 is 0,
        // that pass is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btLookCancelOrder.setOnClickListener(mCallback30);
            this.btSubmit.setOnClickListener(mCallback31);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.talnelin.pda.cwms.ui.fragment.B2CBulkQuickPickDetailFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click != null
        boolean clickJavaLangObjectNull1 = false;



        // sourceId is the id each OnClickListener received in the constructor: 1 for
        // look-cancel-order and 2 for submit. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // A click before setClick, or after setClick(null), is ignored instead of
                // throwing.
                if (clickJavaLangObjectNull) {


                    click.lookCancelOrder();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {


                    click.checkSubmitReceivePick();
                }
                break;
            }
        }
    }
    /**
     * Returns false because no observable fields are registered (the count passed up is 0), so no
     * field change can ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
