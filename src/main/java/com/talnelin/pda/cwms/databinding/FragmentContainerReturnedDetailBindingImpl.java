/*
 * Builds the returned-detail binding from an inflated tree and tracks pending rebinds with one
 * flag word. mapBindings fills a three-slot array: slot 0 is the root layout, slot 1 the optional
 * toolbar include and slot 2 the list view. The private constructor casts those slots, then
 * invalidateAll sets the flags to 0x2 and requests a rebind. executeBindings later resets them to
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
import com.talnelin.pda.cwms.ui.fragment.LastPickListFragment;

public class FragmentContainerReturnedDetailBindingImpl extends FragmentContainerReturnedDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the list view is looked up by id, placed at slot 2, which is why mapBindings is told
    // the array holds 3 entries.
    sViewsWithIds.put(R.id.recycler_view, 2);
  }
  // views
  @Nullable
  private final com.talnelin.pda.cwms.databinding.IncludeToolbarBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;

  public FragmentContainerReturnedDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentContainerReturnedDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[2]
      );
    // The toolbar binding exists only if slot 1 was found; otherwise this field is null.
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
        // Replaces the all-ones initial value with 0x2, so hasPendingBindings is true from
        // construction until executeBindings runs.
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
    // Only id 1 maps to the handler; other ids return false and change nothing.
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
    // Assigns the handler without setting a dirty bit or requesting a rebind.
    this.mClick = Click;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
    	// No values are applied to views; clearing the flags is the whole effect.
    	mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
