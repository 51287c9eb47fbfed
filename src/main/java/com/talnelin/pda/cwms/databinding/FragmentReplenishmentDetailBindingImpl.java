/*
 * Concrete binding for the replenishment detail layout. The public constructor asks mapBindings to
 * fill a nine-slot array, and the private constructor takes each typed view from a fixed slot.
 * Slot 0 is the root layout and slot 1 an optional nested toolbar. A dirty-flag field guarded by
 * the instance lock records pending work; executeBindings only clears it.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.preference.ktx.R;

public class FragmentReplenishmentDetailBindingImpl extends FragmentReplenishmentDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to the slot where mapBindings stores its view. For example, edit_scan_pick_code
    // goes to slot 4, and the private constructor reads slot 4 for the scan input.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talnelin.pda.cwms.R.id.ll_order_type, 2);
    sViewsWithIds.put(com.talnelin.pda.cwms.R.id.tv_order_type, 3);
    sViewsWithIds.put(com.talnelin.pda.cwms.R.id.edit_scan_pick_code, 4);
    sViewsWithIds.put(com.talnelin.pda.cwms.R.id.tv_repl_lot_num, 5);
    sViewsWithIds.put(com.talnelin.pda.cwms.R.id.tv_expect_num, 6);
    sViewsWithIds.put(com.talnelin.pda.cwms.R.id.swipe_refresh, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }
  // views
  @Nullable
  private final com.talnelin.pda.cwms.databinding.IncludeToolbarBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;

  public FragmentReplenishmentDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 covers slots 0 to 8, where slot 8 is the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentReplenishmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the super constructor's order, not slot order. For example, the first view
    // passed is slot 4 and the second is slot 2, so changing a table entry means changing the
    // matching cast here.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[8]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    // Builds the toolbar binding only if slot 1 holds a view; otherwise the field stays null.
    this.mboundView0 = bindings[1] != null ? com.talnelin.pda.cwms.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[1]) : null;
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    // Requested last, after every field is assigned. It overwrites the all-ones initial flags with
    // 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags without writing any view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
