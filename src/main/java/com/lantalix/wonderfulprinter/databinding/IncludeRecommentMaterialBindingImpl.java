/*
 * Binds a title and a subtitle onto two text views through a pending-change mask. setSubtitle sets
 * 0x1, setTitle sets 0x2 and invalidateAll sets 0x4, and each setter also notifies its property id
 * and requests a rebind. executeBindings takes and clears the mask under the lock. It then
 * rewrites only the text views whose own bit or the full-refresh bit is set.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class IncludeRecommentMaterialBindingImpl extends IncludeRecommentMaterialBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image_view_picture, 3);
  }
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public IncludeRecommentMaterialBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Four slots cover indices 0 to 3, and only the picture at slot 3 has an id entry.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }
  public IncludeRecommentMaterialBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (android.widget.ImageView) _bindings[3]
        , (android.widget.TextView) _bindings[1]
        , (android.widget.TextView) _bindings[2]
        );
    // The root is kept here because the base type has no field for it.
    this.rootLayout = (android.widget.LinearLayout) _bindings[0];
    // Tags are cleared on slots 0 to 2, the views with no id entry.
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Checks the subtitle id first, then the title id. Any other id returns false, and a
    // non-String value throws ClassCastException.
    if (90 == variableId) {
      setSubtitle((String) variable);
    }
    else if (72 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    // Value first, then bit, so a pass that sees 0x2 reads this title.
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    // Value first, then bit, so a pass that sees 0x1 reads this subtitle.
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock means a setter called during the pass is held for the next
    // pass, not erased.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String subtitle = mSubtitle;
    java.lang.String title = mTitle;
    // 0x6 means title (0x2) or full refresh (0x4). For example, setSubtitle alone gives flags of
    // 0x1, which fails this test and passes the 0x5 test below, so only subtitleView changes.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // 0x5 means subtitle (0x1) or full refresh (0x4).
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always reports that no change needs a rebind, since no fields are observed.
    return false;
  }
}
