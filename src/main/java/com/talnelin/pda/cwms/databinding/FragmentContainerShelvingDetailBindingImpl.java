/*
 * Fills the shelving-detail binding from an inflated tree and records whether a rebind is pending.
 * mapBindings walks the tree into a ten-slot array. The private constructor casts the slots to the
 * eight view fields, binds the optional toolbar include and calls invalidateAll, which sets the
 * flags to 0x1 and requests a rebind. executeBindings only clears the flags. This binding has no
 * variables, so setVariable stores nothing.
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

public class FragmentContainerShelvingDetailBindingImpl extends FragmentContainerShelvingDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 9 hold the ids below, and 0 and 1 stay for the root layout and the toolbar
    // include, which makes 10 slots in all.
    sViewsWithIds.put(R.id.tvContainerCode, 2);
    sViewsWithIds.put(R.id.editScanItemCode, 3);
    sViewsWithIds.put(R.id.editScanLocationName, 4);
    sViewsWithIds.put(R.id.tvItemTotalCount, 5);
    sViewsWithIds.put(R.id.tvSurplusCount, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
    sViewsWithIds.put(R.id.btnCancel, 8);
    sViewsWithIds.put(R.id.btnSubmitShelving, 9);
  }
  // views
  @Nullable
  private final com.talnelin.pda.cwms.databinding.IncludeToolbarBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;

  public FragmentContainerShelvingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentContainerShelvingDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The buttons come from slots 8 and 9 and the container-code label from slot 2, so argument
    // order differs from the id map.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[8]
      , (android.widget.Button) bindings[9]
      , (android.widget.EditText) bindings[3]
      , (android.widget.EditText) bindings[4]
      , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[7]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      );
    // Bound only when slot 1 was filled; otherwise the toolbar binding is null.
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
        // With no variables the single bit 0x1 marks a full rebind; after construction the flags
        // read 0x1 until executeBindings clears them.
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
    // Nothing is stored; the call returns true for any id or value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count passed up is 0, so no observable change is ever delivered here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
    	// Applies nothing to views; only the pending state is reset.
    	mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
