/*
 * Builds the shelving-list binding from an inflated tree and tracks pending rebinds. mapBindings
 * fills a six-slot array: slot 0 is the root layout, slot 1 the optional toolbar include, and
 * slots 2 to 5 the views looked up by id. The private constructor casts them into the four fields,
 * then invalidateAll sets the flags to 0x1 and schedules executeBindings, which resets them to
 * zero.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

public class FragmentContainerShelvingListBindingImpl extends FragmentContainerShelvingListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 5 are assigned here; with the two reserved slots this gives the size 6 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.llOrderType, 2);
    sViewsWithIds.put(R.id.tvOrderType, 3);
    sViewsWithIds.put(R.id.editScanContainerCode, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }
  // views
  @Nullable
  private final com.talnelin.pda.cwms.databinding.IncludeToolbarBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;

  public FragmentContainerShelvingListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentContainerShelvingListBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The scan input comes from slot 4 and the order-type row from slot 2, following the id map
    // rather than argument order.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[4]
      , (android.widget.LinearLayout) bindings[2]
      , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[5]
      , (android.widget.TextView) bindings[3]
      );
    // Null unless slot 1 was found in the tree.
    this.mboundView0 = bindings[1] != null ? com.talnelin.pda.cwms.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[1]) : null;
    this.mboundView01 = (LinearLayout) bindings[0];
    // Clears the root layout's tag after mapping; setRootTag then records this binding on the root
    // view.
    this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the one flag bit 0x1, so hasPendingBindings stays true until executeBindings runs.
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
    // Stores nothing and returns true for any id.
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
    	// Clears the flags without applying values to any view.
    	mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
