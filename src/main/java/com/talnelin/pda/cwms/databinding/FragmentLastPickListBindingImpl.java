/*
 * Concrete binding for the pick list screen. The constructor collects the layout's views into a
 * ten-slot array, hands them to the parent, binds the included toolbar and creates two click
 * callbacks. A dirty-flag word, guarded by synchronizing on the instance, records what has
 * changed: invalidateAll and setClick set bits and request a rebind, and executeBindings later
 * reads and clears them. The two buttons are wired only when bit 0x2 is set. Clicks return through
 * _internalCallbackOnClick, which forwards them to whatever handler is current at that moment.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.pda.cwms.R;

public class FragmentLastPickListBindingImpl extends FragmentLastPickListBinding implements com.talnelin.pda.cwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_group, 4);
        sViewsWithIds.put(R.id.rb_goods, 5);
        sViewsWithIds.put(R.id.rb_exp, 6);
        sViewsWithIds.put(R.id.edit_scan_pick_code, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.ll_merge_operate, 9);
    }
    // views
    @Nullable
    private final com.talnelin.pda.cwms.databinding.IncludeToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback15;

    public FragmentLastPickListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the slot count, which must cover the highest index used below, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLastPickListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[8]
            );
        // Clears the tags used to locate the two buttons, now that the buttons are held in fields.
        this.btLookCancelOrder.setTag(null);
        this.btSubmit.setTag(null);
        // the included toolbar is bound from its root view, if present
        this.mboundView0 = (bindings[3] != null) ? com.talnelin.pda.cwms.databinding.IncludeToolbarBinding.bind((View) bindings[3]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 1);
        // Field initializers run after super(), so mDirtyFlags starts here as all ones.
        // invalidateAll then replaces it with 0x2, so the first executeBindings attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped. Bit 0x1 triggers no
                // work in executeBindings anyway.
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
        // 1 is the variable id of click
        if (1 == variableId) {
            setClick((com.talnelin.pda.cwms.ui.fragment.LastPickListFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.talnelin.pda.cwms.ui.fragment.LastPickListFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 on its own makes executeBindings do nothing, because the callbacks read
            // mClick at click time. For example, setClick(h) leaves the flags at 0x1 and the
            // rebind clears them; the buttons keep their earlier callbacks, which now reach h.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the click variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered (the local field count is 0), so a field
                // change never leads to a rebind.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change made during binding therefore
        // sets fresh bits and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.pda.cwms.ui.fragment.LastPickListFragment.ProxyClick click = mClick;

        // Runs only on full invalidation. The listeners are fixed objects, so they need attaching
        // just once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btLookCancelOrder.setOnClickListener(mCallback15);
            this.btSubmit.setOnClickListener(mCallback16);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean ClickJavaLangObjectNull = false;
        // Click
        com.talnelin.pda.cwms.ui.fragment.LastPickListFragment.ProxyClick click = mClick;



        // If no handler is set, a click on either button does nothing.
        switch(sourceId) {
            case 1: {
                // Click != null
                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {




                    // Source id 1 comes from mCallback15, which is attached to btLookCancelOrder.
                    click.mergeCancel();
                }
                break;
            }
            case 2: {
                // Click != null
                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {




                    // Source id 2 comes from mCallback16, which is attached to btSubmit.
                    click.mergeConfirm();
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
}
