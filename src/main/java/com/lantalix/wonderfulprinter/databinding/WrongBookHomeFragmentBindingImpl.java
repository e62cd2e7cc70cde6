/*
 * Turns a page-status number from the view model's LiveData, a count and two strings into
 * visibility, text and a start drawable for the title, a tip label, a linear layout, a mask and
 * the list. Each setter, and each LiveData change arriving through onFieldChange, ORs its own bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and recomputes only the groups whose bits are set. The LiveData observer on local slot
 * 0 is re-registered whenever any bit in 0x27 is set, so swapping view models moves the observer.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookHomeViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WrongBookHomeFragmentBindingImpl extends WrongBookHomeFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids start at 6 because slots 0 to 5 hold the views bound by expressions: root, recyclerView,
    // title, tvTipHint, maskView and linearLayout.
    sViewsWithIds.put(R.id.app_bar_layout, 6);
    sViewsWithIds.put(R.id.coll_tb_container, 7);
    sViewsWithIds.put(R.id.head_container, 8);
    sViewsWithIds.put(R.id.image_view_header_bg, 9);
    sViewsWithIds.put(R.id.image_view_take, 10);
    sViewsWithIds.put(R.id.tv_tip, 11);
    sViewsWithIds.put(R.id.toolbar_layout, 12);
    sViewsWithIds.put(R.id.title_bar_height, 13);
    sViewsWithIds.put(R.id.title_bar_alpha, 14);
    sViewsWithIds.put(R.id.title_bar_block, 15);
    sViewsWithIds.put(R.id.image_view_back, 16);
    sViewsWithIds.put(R.id.text_view_complete, 17);
    sViewsWithIds.put(R.id.toolbar_view_bottom, 18);
    sViewsWithIds.put(R.id.smart_refresh_layout, 19);
    sViewsWithIds.put(R.id.manager_block, 20);
    sViewsWithIds.put(R.id.text_view_manager_subject, 21);
    sViewsWithIds.put(R.id.create_block, 22);
    sViewsWithIds.put(R.id.text_view_create_wrong_book, 23);
    sViewsWithIds.put(R.id.rlv_mask, 24);
    sViewsWithIds.put(R.id.img_close_bubble, 25);
    sViewsWithIds.put(R.id.tv_bubble, 26);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View maskView;

  /**
   * Bits: 0x1 page status LiveData, 0x2 viewModel, 0x4 count, 0x8 tipHint, 0x10 tip, 0x20 full
   * invalidation. Bits from 0x40 up are only branch markers inside executeBindings. Starting at -1
   * sets every bit.
   */
  public long mDirtyFlags = -1L;

  public WrongBookHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 27 slots are 0 to 5 for the expression-bound views and 6 to 26 from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  public WrongBookHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the page-status LiveData. Each cast index must
    // match the static id map, or the cast fails when the layout is inflated.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[6]
        , (LinearLayout) bindings[5]
        , (CollapsingToolbarLayout) bindings[7]
        , (FrameLayout) bindings[22]
        , (FrameLayout) bindings[8]
        , (ImageView) bindings[16]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[25]
        , (FrameLayout) bindings[20]
        , (RecyclerView) bindings[1]
        , (RelativeLayout) bindings[24]
        , (SmartRefreshLayout) bindings[19]
        , (TextView) bindings[17]
        , (TextView) bindings[23]
        , (TextView) bindings[3]
        , (TextView) bindings[21]
        , (TextView) bindings[2]
        , (View) bindings[14]
        , (FrameLayout) bindings[15]
        , (View) bindings[13]
        , (Toolbar) bindings[12]
        , (View) bindings[18]
        , (TextView) bindings[26]
        , (TextView) bindings[11]
        );
    // Clears the mapping tags on the six expression-bound views once mapBindings has used them to
    // find those views.
    this.linearLayout.setTag(null);
    // rootLayout and maskView are not in the id map, so the parent declares no field for them and
    // they are held only here.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.maskView = (View) bindings[4];
    this.maskView.setTag(null);
    this.recyclerView.setTag(null);
    this.tvTipHint.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the page-status LiveData registered in executeBindings, is observed. Any
    // other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeWrongPageStatus((LiveData<Integer>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeWrongPageStatus(LiveData<Integer> WrongPageStatus, int fieldId) {
    // fieldId 0 means the whole LiveData value changed. Setting 0x1 and returning true tells the
    // base class that a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // These ids are the same property ids each setter passes to notifyPropertyChanged. An unknown
    // id returns false and changes nothing.
    if (116 == variableId) {
      setViewModel((com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookHomeViewModel) variable);
    }
    else if (9 == variableId) {
      setCount((Integer) variable);
    }
    else if (118 == variableId) {
      setTipHint((String) variable);
    }
    else if (117 == variableId) {
      setTip((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable WrongBookHomeViewModel ViewModel) {
    // This only marks 0x2. The LiveData the view model exposes is read and re-observed on the next
    // executeBindings, not here.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }
  @Override
  public void setCount(@Nullable Integer Count) {
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setTipHint(@Nullable String TipHint) {
    this.mTipHint = TipHint;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(118);
    super.requestRebind();
  }
  @Override
  public void setTip(@Nullable String Tip) {
    this.mTip = Tip;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // The flags are snapshotted and zeroed inside the lock, so a setter that runs during this pass
    // sets a fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WrongBookHomeViewModel viewModel = mViewModel;
    java.lang.Integer count = mCount;
    java.lang.String tipHint = mTipHint;
    java.lang.String tip = mTip;
    int wrongPageStatusValue;
    boolean wrongPageStatusNotEmpty;
    boolean wrongPageStatusEmpty;

    // 0x27 covers the LiveData, viewModel, count and full invalidation bits. When none is set, the
    // status locals fall back to 0 and false.
    if ((dirtyFlags & 0x27L) != 0) {
      LiveData<Integer> viewModelGetWrongPageStatus = null;
      if (viewModel != null) {
        // read viewModel.getWrongPageStatus()
        viewModelGetWrongPageStatus = viewModel.getWrongPageStatus();
      }
      // Passing null when there is no view model drops the previous observer on slot 0.
      updateLiveDataRegistration(0, viewModelGetWrongPageStatus);
      // safeUnbox turns a missing LiveData or a null value into 0, so a binding without a view
      // model behaves as status 0.
      wrongPageStatusValue = ViewDataBinding.safeUnbox(
          viewModelGetWrongPageStatus != null ? viewModelGetWrongPageStatus.getValue() : null);
      // Example: status 2 after invalidateAll gives notEmpty true and empty false, and marks
      // 0x100. Status 0 gives notEmpty false and empty true, and marks 0x200. When only count is
      // dirty, notEmpty stays false here and is recomputed below.
      if ((dirtyFlags & 0x23L) != 0 && wrongPageStatusValue != 0) {
        wrongPageStatusNotEmpty = true;
      } else {
        wrongPageStatusNotEmpty = false;
      }
      wrongPageStatusEmpty = wrongPageStatusValue == 0;
      if ((dirtyFlags & 0x27L) != 0) {
        if (wrongPageStatusEmpty) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
    } else {
      wrongPageStatusValue = 0;
      wrongPageStatusNotEmpty = false;
      wrongPageStatusEmpty = false;
    }

    // the title shows the error icon only while the status is 0 and the count is 0
    boolean showErrorIcon = (dirtyFlags & 0x200L) != 0 && ViewDataBinding.safeUnbox(count) == 0;
    Drawable tvTitleDrawable;
    if ((dirtyFlags & 0x27L) != 0) {
      if (!wrongPageStatusEmpty) {
        showErrorIcon = false;
      }
      if ((dirtyFlags & 0x27L) != 0) {
        if (showErrorIcon) {
          // These bits only record which branch was taken for the later steps. They never reach
          // mDirtyFlags.
          dirtyFlags |= 0x80L | 0x800L;
        } else {
          dirtyFlags |= 0x40L | 0x400L;
        }
      }
      tvTitleDrawable = showErrorIcon
          ? AppCompatResources.getDrawable(this.title.getContext(), R.drawable.icon_cuotiben_meixuannianji_cuowu)
          : null;
    } else {
      tvTitleDrawable = null;
      showErrorIcon = false;
    }

    // 0x400 marks the no-icon branch. Here notEmpty is recomputed from the status, so a count-only
    // change still yields the right title visibility.
    if ((dirtyFlags & 0x400L) != 0) {
      wrongPageStatusNotEmpty = wrongPageStatusValue != 0;
    }
    // The title is visible when the icon shows or the status is nonzero. Example: status 0 with
    // count 3 gives icon false and notEmpty false, so the title is hidden.
    boolean tvTitleVisible = (dirtyFlags & 0x27L) != 0 ? (showErrorIcon ? true : wrongPageStatusNotEmpty) : false;

    // This runs on LiveData, viewModel or full invalidation, not on count alone. The linear
    // layout, mask and list receive the status-is-0 flag and tvTipHint gets the opposite, through
    // the project's setVisible adapter.
    if ((dirtyFlags & 0x23L) != 0) {
      bindingadapter.ViewBindingAdapter.setVisible(this.linearLayout, wrongPageStatusEmpty);
      bindingadapter.ViewBindingAdapter.setVisible(this.maskView, wrongPageStatusEmpty);
      bindingadapter.ViewBindingAdapter.setVisible(this.recyclerView, wrongPageStatusEmpty);
      bindingadapter.ViewBindingAdapter.setVisible(this.tvTipHint, wrongPageStatusNotEmpty);
    }
    // 0x30 means tip or full invalidation. tvTipHint's text comes from tip, while tipHint goes to
    // the title below.
    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.tvTipHint, tip);
    }
    if ((dirtyFlags & 0x27L) != 0) {
      bindingadapter.ViewBindingAdapter.setVisible(this.title, tvTitleVisible);
      TextViewBindingAdapter.setDrawableStart(this.title, tvTitleDrawable);
    }
    // 0x28 means tipHint or full invalidation. The text is set independently of the title's
    // visibility.
    if ((dirtyFlags & 0x28L) != 0) {
      TextViewBindingAdapter.setText(this.title, tipHint);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // One bit stands for everything: 0x20 is part of each input mask (0x27, 0x23, 0x30 and
      // 0x28), so every group is rebound.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }
}
