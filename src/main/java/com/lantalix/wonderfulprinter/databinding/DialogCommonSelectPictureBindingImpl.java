/*
 * Binds a title string to the picture-selection dialog. The constructor collects six views, with
 * the root at slot 0 and the title at slot 1 outside the id table, then requests a full rebind.
 * setText stores the string and flags it, and the next executeBindings copies mText into
 * titleText.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogCommonSelectPictureBindingImpl extends DialogCommonSelectPictureBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cancel_view, 2);
    sViewsWithIds.put(R.id.image_view_cancel, 3);
    sViewsWithIds.put(R.id.text_view_sure, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  // 0x1: text changed, 0x2: full rebind requested
  public long dirtyFlags = -1L;

  public DialogCommonSelectPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DialogCommonSelectPictureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[5]
        , (FrameLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    // The root and the title are the views held without an id, and their tags are reset to null.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 replaces the flags rather than adding to them. That bit alone is enough for
        // executeBindings to write the title.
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
    if (108 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      // Marking 0x1 and requesting a rebind makes the next executeBindings push the new text to
      // the title, even a null one.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(108);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // mText is read after the lock is released. A setText that arrives in between is still shown
    // by this pass, and it also flags one more rebind.
    java.lang.String text = this.mText;

    // Mask 0x3 covers both bits. For example, flags of 0x1 after setText or 0x2 after
    // invalidateAll each pass, while 0 skips the write.
    if ((dirtyFlags & 0x3L) != 0) {
          TextViewBindingAdapter.setText(this.titleText, text);
    }
  }
}
