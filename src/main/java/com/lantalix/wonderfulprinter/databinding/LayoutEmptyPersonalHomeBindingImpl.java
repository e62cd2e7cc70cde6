/*
 * Fills the personal-home empty placeholder's three view fields from a 3-slot array, in the same
 * way as the empty-history binding. The image and note come through sViewsWithIds, and the root
 * comes by tag, which is then cleared. With no variables, the dirty flag only marks that a pass is
 * owed, and executeBindings resets it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

public class LayoutEmptyPersonalHomeBindingImpl extends LayoutEmptyPersonalHomeBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The image id comes from the material library's R class, and the note id from the app's fully
    // qualified R class. Slot 0 stays unlisted and is found by tag.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.tv_note, 2);
  }

  public LayoutEmptyPersonalHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots are needed, matching the highest index used, 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public LayoutEmptyPersonalHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // Once the root view has been located, its tag is cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single bit 0x1, so hasPendingBindings reports true until executeBindings runs.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any variableId as handled without storing a value.
      return variableSet;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound here, so the pass just resets the flags under the lock.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
