/*
 * Binds the manuscript-name dialog's layout to its views and sends clicks on its two buttons to a
 * ViewClick handler. The constructors collect 11 views from the root, cast them into the base
 * fields, create one listener per button and request a full rebind. executeBindings then attaches
 * the listeners, and each click comes back through _internalCallbackOnClick, which looks up the
 * handler at that moment. dirtyFlags is shared between the setters and executeBindings and is only
 * touched under the object's lock.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ChangeMuansciptsDialogFragment;
import com.youth.banner.R;

public class DialogChangeManuscriptNameBindingImpl extends DialogChangeManuscriptNameBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.custom_width_tips, 4);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.edit_container, 5);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.edit_text, 6);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.text_view_wrong_length_tips, 7);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.max_tips, 8);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.view_line, 9);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.bottom_container, 10);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  @Nullable
  public final android.view.View.OnClickListener cancelListener;

  @Nullable
  public final android.view.View.OnClickListener sureListener;

  // 0x1: viewClick changed, 0x2: full rebind requested
  public long dirtyFlags = -1L;

  public DialogChangeManuscriptNameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public DialogChangeManuscriptNameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[10]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[5]
        , (EditText) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (View) bindings[9]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root and both buttons are the views held outside the id table, and their tags are reset
    // to null once they are held.
    this.rootLayout.setTag(null);
    this.sureButton.setTag(null);
    this.cancelButton.setTag(null);
    setRootTag(root);
    // Both listeners call back into this object, so swapping the handler later needs no new
    // listener on the buttons.
    cancelListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
    sureListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending 0x1 is dropped. That does no harm because
        // executeBindings acts only on 0x2.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (113 == variableId) {
      setViewClick((ChangeMuansciptsDialogFragment.ViewClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewClick(@Nullable ChangeMuansciptsDialogFragment.ViewClick ViewClick) {
    this.mViewClick = ViewClick;
    synchronized(this) {
      // executeBindings ignores 0x1. No rebind work is needed here because the click callback
      // reads mViewClick when a click arrives.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during the bind marks a fresh
      // pending bind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The constructor's invalidateAll sets 0x2, so the first bind attaches both listeners. A
      // call to setViewClick alone never reaches this branch.
      this.sureButton.setOnClickListener(sureListener);
      this.cancelButton.setOnClickListener(cancelListener);
    }
  }

  // sourceId 1 is the cancel button, 2 the sure button
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // Read once into a local so a concurrent setViewClick cannot change it between the null check
    // and the call. With no handler set, the click is dropped.
    ChangeMuansciptsDialogFragment.ViewClick viewClick = mViewClick;
    boolean viewClickJavaLangObjectNull = false;

    viewClickJavaLangObjectNull = (viewClick) != (null);
    if (viewClickJavaLangObjectNull) {
      switch(sourceId) {
        case 1: {

          viewClick.cancel();
          break;
        }
        case 2: {

          viewClick.sure();
          break;
        }
      }
    }
  }
}
