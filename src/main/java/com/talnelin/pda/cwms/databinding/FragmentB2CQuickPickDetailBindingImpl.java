/*
 * Binds a FrameLayout-rooted screen whose two buttons, in slots 1 and 2, call a ProxyClick handler
 * for the cancel-order and submit actions. The constructor maps the views and builds two fixed
 * listener objects with source ids 1 and 2. It then calls invalidateAll, which sets flag 0x2, so
 * the first executeBindings pass attaches those listeners. setClick only stores the handler and
 * sets flag 0x1. Because _internalCallbackOnClick reads mClick on every tap, changing the handler
 * never requires reattaching the listeners.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.BR;
import com.talnelin.pda.cwms.R;

public class FragmentB2CQuickPickDetailBindingImpl extends FragmentB2CQuickPickDetailBinding implements com.talnelin.pda.cwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 3 because slots 1 and 2 hold the two buttons. mapBindings locates those
        // by their binding tags instead of through this id table.
        sViewsWithIds.put(R.id.tv_pick_id, 3);
        sViewsWithIds.put(R.id.tv_pick_count, 4);
        sViewsWithIds.put(R.id.ll_container, 5);
        sViewsWithIds.put(R.id.tv_container, 6);
        sViewsWithIds.put(R.id.tv_bind, 7);
        sViewsWithIds.put(R.id.edit_scan_good_code, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.ll_setting, 10);
        sViewsWithIds.put(R.id.switch_quick_pick, 11);
        sViewsWithIds.put(R.id.v_mask_layer, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentB2CQuickPickDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 entries: slot 0 (the FrameLayout) plus slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentB2CQuickPickDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass parameters. Here the two buttons come first and the
        // mask view in slot 12 comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This clears the binding tags the buttons carried for mapping, leaving their tags free.
        this.btLookCancelOrder.setTag(null);
        this.btSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 goes to
        // lookCancelOrder and 2 to checkSubmitReceivePick.
        mCallback2 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 2);
        // invalidateAll comes after both listeners exist, so the first pass (flag 0x2) attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "rebind all" flag and the only one executeBindings acts on.
                // Assigning it also drops any pending 0x1.
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false. A value that is not a ProxyClick fails with a
        // ClassCastException at this cast.
        if (BR.click == variableId) {
            setClick((com.talnelin.pda.cwms.ui.fragment.B2CQuickPickDetailFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.talnelin.pda.cwms.ui.fragment.B2CQuickPickDetailFragment.ProxyClick Click) {
        // Null is accepted. With no handler, taps on either button do nothing.
        this.mClick = Click;
        synchronized(this) {
            // This only marks bit 0x1. For example, the flags become 0x1, and 0x1 & 0x2 is 0, so
            // the next pass leaves the listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no fields are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a flag set mid-pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.btLookCancelOrder.setOnClickListener(mCallback1);
            // Both listeners are attached only when the snapshot had 0x2, which happens on the
            // first pass and after any invalidateAll.
            this.btSubmit.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1 or 2 is ignored. The clicked view argument is not used.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talnelin.pda.cwms.ui.fragment.B2CQuickPickDetailFragment.ProxyClick click = mClick;

                // Without a handler set, a tap on the cancel-order button does nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.lookCancelOrder();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talnelin.pda.cwms.ui.fragment.B2CQuickPickDetailFragment.ProxyClick click = mClick;

                // The submit button has the same guard: a tap before setClick has stored a handler
                // is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.checkSubmitReceivePick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
