/*
 * Binds the pinned state, the nickname and the creation time onto the header's views, using a bit
 * mask of pending changes. Each setter stores its value, sets one bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the mask and updates only the views whose bits
 * are set. The bits are 0x1 pinned, 0x2 nickname, 0x4 creation time and 0x8 invalidateAll; every
 * mask in executeBindings also tests 0x8, so a full refresh updates all three views. Access to
 * mDirtyFlags is guarded by the instance lock.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class IncludeDynamicListHeaderBindingImpl extends IncludeDynamicListHeaderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image_view_user_avatar, 4);
    sViewsWithIds.put(R.id.iv_official_logo, 5);
    sViewsWithIds.put(R.id.img_level, 6);
    sViewsWithIds.put(R.id.img_badge, 7);
    sViewsWithIds.put(R.id.img_top_dynamic_mark, 8);
    sViewsWithIds.put(R.id.text_browse_count, 9);
    sViewsWithIds.put(R.id.img_level_without_time, 10);
    sViewsWithIds.put(R.id.img_badge_without_time, 11);
    sViewsWithIds.put(R.id.image_view_more, 12);
    sViewsWithIds.put(R.id.text_view_follow, 13);
  }
  /**
   * Starts with every bit set. The constructor's call to invalidateAll replaces this with 0x8
   * before any binding pass.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public IncludeDynamicListHeaderBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // 14 slots cover indices 0 to 13, the highest index put into sViewsWithIds.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 14, sIncludes, sViewsWithIds));
  }
  public IncludeDynamicListHeaderBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Passes 0 local fields, which matches onFieldChange always returning false. Each view is cast
    // from its fixed slot; for example, slot 12 becomes headerExtraView and slot 13 becomes
    // followButton.
    super(_bindingComponent, _root, 0
        , (android.widget.ImageView) _bindings[12]
        , (com.lantalix.wonderfulprinter.widget.CircleBorderImageView) _bindings[4]
        , (android.widget.ImageView) _bindings[7]
        , (com.lantalix.wonderfulprinter.widget.BadgeView) _bindings[11]
        , (android.widget.ImageView) _bindings[6]
        , (android.widget.ImageView) _bindings[10]
        , (android.widget.ImageView) _bindings[8]
        , (android.widget.ImageView) _bindings[5]
        , (android.widget.TextView) _bindings[9]
        , (android.widget.TextView) _bindings[3]
        , (android.widget.TextView) _bindings[2]
        , (android.widget.TextView) _bindings[1]
        , (android.widget.TextView) _bindings[13]
        );
    this.rootLayout = (android.widget.RelativeLayout) _bindings[0];
    // Clears the tags of the root and of the three views that executeBindings updates. These are
    // the same slots 0 to 3 that sViewsWithIds leaves out.
    this.rootLayout.setTag(null);
    this.timeText.setTag(null);
    this.subtitleText.setTag(null);
    this.nicknameView.setTag(null);
    setRootTag(_root);
    // Schedules the first pass, so all three bound views are filled even if no setter is ever
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any single-value bits are dropped. 0x8 alone is enough
        // because every mask in executeBindings includes it.
        mDirtyFlags = 0x8L;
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
    // An unknown id leaves the binding unchanged and returns false. A known id given a value of
    // the wrong type throws ClassCastException from the cast.
    boolean variableSet = true;
    if (54 == variableId) {
      setPinned((Boolean) variable);
    }
    else if (111 == variableId) {
      setNickname((String) variable);
    }
    else if (107 == variableId) {
      setCreateTime((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCreateTime(@Nullable String Subtitle) {
    // The value is stored before its bit is set, so a pass that picks up the bit reads the new
    // value.
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  public void setNickname(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  /**
   * Declared only here and not in the base type, so code holding an
   * IncludeDynamicListHeaderBinding reaches it through setVariable with the pinned id.
   */
  public void setPinned(@Nullable Boolean Pinned) {
    this.mPinned = Pinned;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the mask in one locked step. A setter running during this pass then sets
      // its bit for the next pass instead of having it cleared unseen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean pinned = mPinned;
    java.lang.String title = mTitle;
    java.lang.String subtitle = mSubtitle;
    boolean viewVisibleInvertViewVisible = false;

    // Mask 0x9 means pinned or full refresh. For example, after setPinned(true) alone the flags
    // are 0x1, so only the time view is touched and it becomes hidden, while nickname and subtitle
    // are left as they were.
    if ((dirtyFlags & 0x9L) != 0) {
      // the time text is shown only while not pinned
      viewVisibleInvertViewVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(pinned));
    }
    if ((dirtyFlags & 0x9L) != 0) {
      bindingadapter.ViewBindingAdapter.setVisible(this.timeText, viewVisibleInvertViewVisible);
    }
    // 0xc means creation time (0x4) or full refresh (0x8).
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    // 0xa means nickname (0x2) or full refresh (0x8). After setNickname alone the flags are 0x2;
    // 0x2 & 0xa is nonzero, but 0x2 & 0xc and 0x2 & 0x9 are zero, so only nicknameView changes.
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.nicknameView, title);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always reports that no change needs a rebind, since this binding observes no fields.
    return false;
  }
}
