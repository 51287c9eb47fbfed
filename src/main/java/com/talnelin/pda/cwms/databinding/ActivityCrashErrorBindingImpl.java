/*
 * Concrete binding for the crash screen that wires both buttons to numbered click callbacks and
 * forwards them to the ProxyClick variable. The constructor maps the three views, creates
 * callbacks 1 and 2 and calls invalidateAll, whose flag makes the first executeBindings attach the
 * listeners. Each click then runs _internalCallbackOnClick, which reads mClick at that moment, so
 * setClick needs no rebind to take effect. mDirtyFlags, guarded by the object's lock, records what
 * changed between passes.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.BR;

public class ActivityCrashErrorBindingImpl extends ActivityCrashErrorBinding implements com.talnelin.pda.cwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityCrashErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, 1 the restart button and 2 the
        // error-details button; both lookup arrays are null because there are no includes or
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCrashErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes data binding's layout markers once the views have been found.
        this.mboundView0.setTag(null);
        this.btRestart.setTag(null);
        this.btErrorDetails.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2, replacing the all-ones start value, so the next pass
                // attaches the listeners.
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
        if (BR.click == variableId) {
            setClick((com.talnelin.pda.cwms.ui.activity.CrashErrorActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.talnelin.pda.cwms.ui.activity.CrashErrorActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x1 records the change, but executeBindings acts only on 0x2; the new handler
            // is still used because the callbacks read mClick when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a flag set while bindings run stays
        // for the next pass; listeners are attached only when the snapshot has 0x2.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.btRestart.setOnClickListener(mCallback1);
            this.btErrorDetails.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talnelin.pda.cwms.ui.activity.CrashErrorActivity.ProxyClick click = mClick;

                // The local copy is checked and then called, so both use the same reference; with
                // no handler set, a click does nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.restart();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talnelin.pda.cwms.ui.activity.CrashErrorActivity.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.copyErrorInfo();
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
