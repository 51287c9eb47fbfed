/*
 * Binds the inflated first-pick detail tree to the typed fields and forwards clicks on its two
 * buttons to the ProxyClick handler. The constructor fills a 12-slot array with mapBindings,
 * removes the lookup tags, creates click listeners with source ids 1 and 2, and marks the binding
 * dirty. Dirty bits held in a long, guarded by synchronizing on this binding, tell executeBindings
 * what to reapply on the next rebind; there it attaches the listeners. Because clicks read mClick
 * at click time, replacing the handler requires no view changes.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.pda.cwms.R;

public class FragmentB2cFirstPickDetailBindingImpl extends FragmentB2cFirstPickDetailBinding implements com.talnelin.pda.cwms.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for that table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to slot table for slots 4 to 11; slots 0 to 3 are resolved from view tags.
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
     * Toolbar binding built from slot 3, or null if that slot is empty.
     */
    @Nullable
    private final com.talnelin.pda.cwms.databinding.IncludeToolbarBinding mboundView0;
    /**
     * Click listener for look-cancel-order, tagged with source id 1 for _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Click listener for submit, tagged with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public FragmentB2cFirstPickDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root at 0, tagged views at 1 to 3, and the id-mapped views at 4
        // to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentB2cFirstPickDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument slots must match the id table. For example, edit_scan_location is put at 4, and
        // bindings[4] becomes editScanLocation. The 0 means there are no observable fields.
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
        // Removes the tags mapBindings relied on, so they do not remain on the buttons.
        this.btLookCancelOrder.setTag(null);
        this.btSubmit.setTag(null);
        this.mboundView0 = (bindings[3] != null) ? com.talnelin.pda.cwms.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Attaches this binding to the root view so later bind or getBinding calls on it return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback19 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 2);
        // Marks the binding dirty so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with just 0x2, the only bit
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until a rebind clears the flags, for example right after setClick sets 0x1.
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
        // Only id 1, the id setClick passes to notifyPropertyChanged, is handled. Other ids return
        // false and change nothing, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (1 == variableId) {
            setClick((com.talnelin.pda.cwms.ui.fragment.B2CFirstPickDetailFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.talnelin.pda.cwms.ui.fragment.B2CFirstPickDetailFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets 0x1 under the lock that executeBindings also takes, so the bit cannot be lost
            // to a concurrent rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the bits in one locked step, so changes made during this pass set
            // new bits and trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.pda.cwms.ui.fragment.B2CFirstPickDetailFragment.ProxyClick click = mClick;

        // Listeners are attached only when 0x2 is set. The first pass sees 0x2 and attaches both.
        // A later setClick leaves 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btLookCancelOrder.setOnClickListener(mCallback19);
            this.btSubmit.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.talnelin.pda.cwms.ui.fragment.B2CFirstPickDetailFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull1 = false;



        // sourceId comes from the constructor's listeners: 1 means look-cancel-order and 2 means
        // submit. Other values are ignored.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // If no handler has been set, or it was set to null, the click is dropped instead
                // of throwing.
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
     * Always false, since no observable fields are registered (the field count passed up is 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
