/*
 * Shows a description string in a tutorial card. setDescription stores the string, sets bit 0x1
 * and requests a rebind; invalidateAll sets 0x2; executeBindings writes descriptionView when
 * either bit is pending. Slot 0 is the root container, slot 1 is the description text held only
 * here, and slot 2 is the background image listed in sViewsWithIds.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class IncludeHomePageTutorialBindingImpl extends IncludeHomePageTutorialBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image_view_bg, 2);
  }
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final TextView descriptionView;

  public IncludeHomePageTutorialBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }
  public IncludeHomePageTutorialBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (com.makeramen.roundedimageview.RoundedImageView) _bindings[2]
        , (android.widget.FrameLayout) _bindings[0]
        );
    // Cast from slot 1 and kept in this subclass, because the base constructor takes only the
    // image and the container.
    this.descriptionView = (android.widget.TextView) _bindings[1];
    // Tags are cleared on the two slots without an id entry, 0 and 1.
    this.descriptionView.setTag(null);
    this.container.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // setDescription is not declared on IncludeHomePageTutorialBinding, so this id is how the
    // description is set through the base type. Other ids return false.
    if (108 == variableId) {
      setDescription((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores the value first and then sets the bit under the lock, so a pass that sees 0x1 reads
   * this value.
   */
  public void setDescription(@Nullable String Description) {
    this.mDescription = Description;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under one lock, so a setDescription during the pass survives for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String description = mDescription;
    // 0x3 covers 0x1 and 0x2, and a null description is still passed to setText.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionView, description);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
