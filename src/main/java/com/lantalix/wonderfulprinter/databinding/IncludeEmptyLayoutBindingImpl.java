/*
 * Shows a message string in the empty-state text view. setMessage stores the string, sets bit 0x1
 * and requests a rebind; invalidateAll sets 0x2; executeBindings writes the text when either bit
 * is pending. The container is the root at slot 0, the text is slot 1, and the image at slot 2 is
 * the only view listed in sViewsWithIds.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class IncludeEmptyLayoutBindingImpl extends IncludeEmptyLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image_view_error, 2);
  }
  public long mDirtyFlags = -1L;

  public IncludeEmptyLayoutBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Three slots cover indices 0 to 2, and only slot 2 needs an id entry.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }
  public IncludeEmptyLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0]
        , (android.widget.ImageView) _bindings[2]
        , (android.widget.TextView) _bindings[1]
        );
    // Clears the tags on the two views with no id entry, the root container and the message text.
    this.emptyLayout.setTag(null);
    this.messageView.setTag(null);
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
    // Any other id returns false, and a non-String value throws ClassCastException.
    if (48 == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMessage(@Nullable String Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask under the lock keeps a concurrent setMessage from being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String message = mMessage;
    // 0x3 covers setMessage (0x1) and invalidateAll (0x2). After the constructor's invalidateAll,
    // the message is written even if it is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.messageView, message);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
