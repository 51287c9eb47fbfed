/*
 * Connects the home screen layout to a HomeViewModel and a HomeFragment.ProxyClick handler. The
 * constructor resolves thirty view slots, hands most of them to the superclass fields, clears
 * their layout tags and creates nine click listeners, each carrying a source number. Setting a
 * variable or calling invalidateAll raises bits in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots those bits and updates only the affected views. Clicks come back
 * through _internalCallbackOnClick, which reads the current click handler at the moment of the
 * tap, so the handler may be set before or after the listeners are attached.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.pda.cwms.R;

/**
 * Implements the callback listener interface so that every click listener built in the constructor
 * reports back to this one object with its source number.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.talnelin.pda.cwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are located by ID and stored in the given slot of the bindings array; for
     * example function_recycler_view lands in slot 29 and is later cast to SwipeRecyclerView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_tv_all_warehouse, 11);
        sViewsWithIds.put(R.id.iv_bg, 12);
        sViewsWithIds.put(R.id.ll_user_info, 13);
        sViewsWithIds.put(R.id.ll_function, 14);
        sViewsWithIds.put(R.id.ll_reprint, 15);
        sViewsWithIds.put(R.id.tv_un_handle_packaging_number, 16);
        sViewsWithIds.put(R.id.tv_un_submit_packaging_number, 17);
        sViewsWithIds.put(R.id.tv_un_handle_packaging_0_number, 18);
        sViewsWithIds.put(R.id.tv_paper_number, 19);
        sViewsWithIds.put(R.id.tv_plastic_number, 20);
        sViewsWithIds.put(R.id.tv_six_paper_number, 21);
        sViewsWithIds.put(R.id.ll_wait_weigh, 22);
        sViewsWithIds.put(R.id.ll_wait_pack, 23);
        sViewsWithIds.put(R.id.ll_wait_shelve, 24);
        sViewsWithIds.put(R.id.ll_wait_review, 25);
        sViewsWithIds.put(R.id.ll_wait_pick, 26);
        sViewsWithIds.put(R.id.ll_reprint_express, 27);
        sViewsWithIds.put(R.id.ll_reprint_transfer_check, 28);
        sViewsWithIds.put(R.id.function_recycler_view, 29);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Public entry point: mapBindings walks the root view tree once and fills a 30-element array,
     * one slot per known view, which the private constructor then distributes.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle. Each cast takes a fixed slot from the array, so a
        // slot number changed in sViewsWithIds must be changed here too, or the cast fails or
        // picks the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[29]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // leaving each view's tag free for other use.
        this.llRoot.setTag(null);
        this.llWaitInWarehouseCount.setTag(null);
        this.llWaitPackCount.setTag(null);
        this.llWaitPickCount.setTag(null);
        this.llWaitReviewCount.setTag(null);
        this.llWaitShelveCount.setTag(null);
        this.llWaitWeighCount.setTag(null);
        // Slot 2 has no field in the superclass, so it is kept privately here only to receive a
        // click listener.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCurrentWarehouse.setTag(null);
        this.tvOut.setTag(null);
        this.tvUserName.setTag(null);
        // setRootTag records this binding on the root view so that it can be looked up from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback11 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 8);
        mCallback8 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first bind, so the listeners and the user name
        // are applied even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in the full-refresh bit 0x4; because both masks used in
                // executeBindings include 0x4, this one bit rebinds both the listeners and the
                // user name text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use, so a flag
        // raised on another thread is seen here.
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
        // Variable IDs 3 and 1 are the numeric IDs for homeModel and click. Any other ID returns
        // false, telling the caller this layout does not declare it. A value of the wrong type
        // throws ClassCastException from the cast.
        if (3 == variableId) {
            setHomeModel((com.talnelin.pda.cwms.viewmodel.state.HomeViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.talnelin.pda.cwms.ui.fragment.HomeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeModel(@Nullable com.talnelin.pda.cwms.viewmodel.state.HomeViewModel HomeModel) {
        // Stores the model first, then raises bit 0x1 under the lock, notifies observers of
        // property 3 and schedules a rebind in which the user name text is refreshed.
        this.mHomeModel = HomeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.talnelin.pda.cwms.ui.fragment.HomeFragment.ProxyClick Click) {
        // Raises bit 0x2, which neither mask in executeBindings tests, so no view changes on
        // rebind; the new handler takes effect because each click reads mClick at the moment it
        // happens.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so no change can arrive
        // here and false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter called during this pass
        // raises fresh bits that trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.pda.cwms.viewmodel.state.HomeViewModel homeModel = mHomeModel;
        java.lang.String homeModelCurrentUserName = null;
        com.talnelin.pda.cwms.ui.fragment.HomeFragment.ProxyClick click = mClick;

        // Mask 0x5 covers bit 0x1 (homeModel set) and bit 0x4 (full refresh). Example: after
        // setHomeModel alone the flags are 0x1, so 0x1 & 0x5 is nonzero and the name is read,
        // while 0x1 & 0x4 is zero and the listeners are not reattached.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the name stays null and is still passed to setText in the
                // later block.
                if (homeModel != null) {
                    homeModelCurrentUserName = homeModel.getCurrentUserName();
                }
        }
        // The listeners never change after construction, so they are attached only on a full
        // refresh, which the constructor's invalidateAll guarantees at least once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llWaitInWarehouseCount.setOnClickListener(mCallback12);
            this.llWaitPackCount.setOnClickListener(mCallback9);
            this.llWaitPickCount.setOnClickListener(mCallback7);
            this.llWaitReviewCount.setOnClickListener(mCallback8);
            this.llWaitShelveCount.setOnClickListener(mCallback11);
            this.llWaitWeighCount.setOnClickListener(mCallback10);
            this.mboundView2.setOnClickListener(mCallback5);
            this.tvCurrentWarehouse.setOnClickListener(mCallback4);
            this.tvOut.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Goes through the data binding text adapter rather than calling setText directly; the
            // adapter skips the update when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, homeModelCurrentUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source IDs map to views and handler calls as follows: 1 from tvCurrentWarehouse and 2
        // from the image in slot 2 both call showAllWareHouse, 3 from tvOut calls loginOut, 4 from
        // llWaitPickCount calls waitPick, 5 from llWaitReviewCount calls waitReview, 6 from
        // llWaitPackCount calls returnBack, 7 from llWaitWeighCount calls handOver, 8 from
        // llWaitShelveCount calls shelving, and 9 from llWaitInWarehouseCount calls takingOver. An
        // unknown ID matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talnelin.pda.cwms.ui.fragment.HomeFragment.ProxyClick click = mClick;


                // When no click handler has been set yet, the tap is ignored rather than throwing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.showAllWareHouse();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talnelin.pda.cwms.ui.fragment.HomeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.showAllWareHouse();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talnelin.pda.cwms.ui.fragment.HomeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.loginOut();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talnelin.pda.cwms.ui.fragment.HomeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.waitPick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talnelin.pda.cwms.ui.fragment.HomeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.waitReview();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talnelin.pda.cwms.ui.fragment.HomeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.returnBack();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talnelin.pda.cwms.ui.fragment.HomeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.handOver();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talnelin.pda.cwms.ui.fragment.HomeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.shelving();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talnelin.pda.cwms.ui.fragment.HomeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.takingOver();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeModel
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
