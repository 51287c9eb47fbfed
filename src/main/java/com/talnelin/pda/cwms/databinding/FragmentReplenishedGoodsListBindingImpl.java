/*
 * Concrete binding for the replenished-goods list layout. The public constructor fills a four-slot
 * array through mapBindings. The private constructor reads slot 2 as the scan input, slot 3 as the
 * list, slot 0 as the root layout and slot 1 as an optional nested toolbar. A dirty-flag field
 * guarded by the instance lock tracks pending work, and binding writes nothing to the views.
 */
package com.talnelin.pda.cwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.preference.ktx.R;

public class FragmentReplenishedGoodsListBindingImpl extends FragmentReplenishedGoodsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Sends each listed id to its slot in the bindings array; these numbers must match the indices
    // the private constructor reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talnelin.pda.cwms.R.id.edit_scan_goods_code, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }
  // views
  @Nullable
  private final com.talnelin.pda.cwms.databinding.IncludeToolbarBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;

  public FragmentReplenishedGoodsListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 gives slots 0 to 3, which covers the highest index read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentReplenishedGoodsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[3]
        );
    // Binds the nested toolbar only when slot 1 holds a view; otherwise the field stays null.
    this.mboundView0 = bindings[1] != null ? com.talnelin.pda.cwms.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[1]) : null;
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    // Resets the tag to null once the view has been taken from the array.
    this.mboundView01.setTag(null);
    setRootTag(root);
    // Called last, so every field is set before the first rebind is requested. It replaces the
    // all-ones initial flags with 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
      // Only clears the flags, so a rebind makes hasPendingBindings return false and touches no
      // view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
