/*
 * Fills the return-screen binding from an inflated view tree and tracks whether a rebind is
 * pending. The public constructor walks the tree once through mapBindings into a seven-slot array.
 * The private constructor casts each slot to its view type, binds the optional toolbar include and
 * calls invalidateAll. That call leaves the dirty flags at 0x2 and schedules executeBindings,
 * which clears them; hasPendingBindings reports true only between those two points.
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
import com.talnelin.pda.cwms.ui.fragment.LastPickListFragment;

public class FragmentContainerReturnBindingImpl extends FragmentContainerReturnBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slots 0 and 1 stay free for the root
    // layout and the toolbar include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editScanPickCode, 2);
    sViewsWithIds.put(R.id.editScanOrderCode, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.tvReturned, 5);
    sViewsWithIds.put(R.id.tvSubmit, 6);
  }
  // views
  @Nullable
  private final com.talnelin.pda.cwms.databinding.IncludeToolbarBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;

  public FragmentContainerReturnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentContainerReturnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which fits onFieldChange returning false. The
    // order-code field takes slot 3 and the pick-code field slot 2, matching the id map rather
    // than the parameter order.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[3]
      , (android.widget.EditText) bindings[2]
      , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      );
    // The toolbar binding is created only when slot 1 was filled from the tree; otherwise it stays
    // null.
    this.mboundView0 = bindings[1] != null ? com.talnelin.pda.cwms.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[1]) : null;
    this.mboundView01 = (LinearLayout) bindings[0];
    // Clears the root layout's tag once mapping is done, then setRootTag records this binding on
    // the root view.
    this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones starting value: right after construction the flags read 0x2 and
        // hasPendingBindings returns true until executeBindings runs.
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
    // Id 1 is the only variable this binding accepts; any other id leaves state unchanged and
    // returns false.
    if (1 == variableId) {
      setClick((LastPickListFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable LastPickListFragment.ProxyClick Click) {
    // Stores the handler only; no dirty bit is set and no rebind is requested, so this call alone
    // does not refresh any view.
    this.mClick = Click;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
    	// Pushes no values to the views; it only clears the flags, so hasPendingBindings turns
    	// false.
    	mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
