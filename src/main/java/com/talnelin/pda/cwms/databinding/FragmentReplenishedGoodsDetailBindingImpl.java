/*
 * Concrete binding for the replenished-goods detail layout. The public constructor asks the base
 * class's mapBindings to walk the root view and fill an eight-slot array. The private constructor
 * then reads fixed slots: 4 and 5 for the lists, 6 and 7 for the buttons, 0 and 1 for two linear
 * layouts, and 2 and 3 for the nested toolbar and header bindings. A single dirty-flag field,
 * guarded by the instance lock, records pending work: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public class FragmentReplenishedGoodsDetailBindingImpl extends FragmentReplenishedGoodsDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each listed view id to the slot where mapBindings stores that view. These slot numbers
    // must match the indices the private constructor reads, or views land in the wrong fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view_location, 4);
    sViewsWithIds.put(R.id.recycler_view_replenished_order, 5);
    sViewsWithIds.put(R.id.bt_submit_all, 6);
    sViewsWithIds.put(R.id.bt_submit_part, 7);
  }
  // views
  @Nullable
  private final com.talnelin.pda.cwms.databinding.IncludeToolbarBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @Nullable
  private final com.talnelin.pda.cwms.databinding.ViewHeadReplenishedOrderInfoBinding mboundView11;

  public FragmentReplenishedGoodsDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 sizes the array as slots 0 to 7, one for each index the private constructor
    // reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentReplenishedGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[7]
        , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[4]
        , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[5]
        );
    // Builds the nested toolbar binding only when slot 2 holds a view. Otherwise the field stays
    // null, which is why it is marked Nullable.
    this.mboundView0 = bindings[2] != null ? com.talnelin.pda.cwms.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[2]) : null;
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    // Resets the tag to null once the view has been taken from the bindings array.
    this.mboundView01.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = bindings[3] != null ? com.talnelin.pda.cwms.databinding.ViewHeadReplenishedOrderInfoBinding.bind((android.view.View) bindings[3]) : null;
    // Tags the root with this binding, so later lookups on the same view find this instance
    // instead of mapping again.
    setRootTag(root);
    // Runs after every field is assigned. At this point mDirtyFlags still holds its all-ones
    // initial value, and this call overwrites it with 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets the
        // flags to zero.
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
    // Only variableId 2 is accepted and passed to setDataBean. Every other id returns false, so
    // callers can tell the value was ignored.
    if (2 == variableId) {
      setDataBean((com.talnelin.pda.cwms.data.model.bean.ReplenishedGoodsDetailResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDataBean(@Nullable com.talnelin.pda.cwms.data.model.bean.ReplenishedGoodsDetailResponse DataBean) {
    // Stores the reference only. No dirty bit is set and no rebind is requested here.
    this.mDataBean = DataBean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, so no observed field ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears all pending flags without writing to any view, so a rebind only makes
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
