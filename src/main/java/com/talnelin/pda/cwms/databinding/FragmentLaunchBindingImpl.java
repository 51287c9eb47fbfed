/*
 * Binds the launch screen's layout, whose root is the ConstraintLayout welcomeBaseview, and routes
 * taps on btSkip to the ProxyClick held in mClick. The constructor maps six view slots, clears the
 * root and button tags, creates one click callback with id 1 and invalidates everything.
 * executeBindings then attaches that callback to btSkip when bit 0x2 is set. setClick records only
 * bit 0x1, since the callback reads mClick at click time rather than binding it into the view.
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

public class FragmentLaunchBindingImpl extends FragmentLaunchBinding implements com.talnelin.pda.cwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 hold the image and text views that have ids. Slot 0 is the root and slot 1
        // is btSkip, which is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcome_image, 2);
        sViewsWithIds.put(R.id.welcome_image1, 3);
        sViewsWithIds.put(R.id.tv_text, 4);
        sViewsWithIds.put(R.id.welcome_join, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentLaunchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLaunchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable local fields, hence the 0 here and the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root and btSkip carry binding tags that are no longer needed once the views are
        // mapped.
        this.welcomeBaseview.setTag(null);
        this.btSkip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 1);
        // Called after mCallback1 exists, so the first bind attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the bit that makes executeBindings set the
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set, such as the 0x1 left by setClick.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than click.
        if (BR.click == variableId) {
            setClick((com.talnelin.pda.cwms.ui.fragment.LaunchFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.talnelin.pda.cwms.ui.fragment.LaunchFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks click as dirty. This alone does not re-attach the listener, because
            // executeBindings checks only 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under the lock, so a concurrent flag update is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.btSkip.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1 is handled; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talnelin.pda.cwms.ui.fragment.LaunchFragment.ProxyClick click = mClick;

                // With no ProxyClick set, the tap does nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Hands the btSkip tap to the handler's toMain.
                    click.toMain();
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
