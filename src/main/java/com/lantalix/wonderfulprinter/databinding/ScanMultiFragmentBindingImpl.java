/*
 * Keeps the scan screen's views in step with ScanMultiViewModel and forwards clicks to
 * ScanMultiFragment.ViewClick. Setters and the edit-status LiveData set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and redoes only the
 * work they cover. The edit flag decides which containers show and which view-model string the
 * edit button gets. Eight click listeners share one callback, which switches on the source id each
 * listener was built with.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanMultiFragment;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanMultiViewModel;
import com.lantalix.wonderfulprinter.widget.ToolbarPrintViewWithImage;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScanMultiFragmentBindingImpl extends ScanMultiFragmentBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps layout ids to slots in the bindings array; slots 12 to 15 are filled from these ids.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 12);
    sViewsWithIds.put(R.id.text_view_title, 13);
    sViewsWithIds.put(R.id.recycle_view_manuscripts, 14);
    sViewsWithIds.put(R.id.bottom_container, 15);
  }

  @NonNull
  public final ImageView backImage;
  @NonNull
  public final ImageView moreImage;
  @NonNull
  public final TextView editLabel;
  @NonNull
  public final LinearLayout editSortContainer;
  @NonNull
  public final TextView retakeButton;
  @NonNull
  public final TextView batchOcrButton;
  @NonNull
  public final LinearLayout completeContainer;
  // listeners
  @Nullable
  public final View.OnClickListener backClickListener;
  /**
   * Each listener is built once in the constructor with its own source id and is attached on a
   * full rebind; all of them call back into _internalCallbackOnClick.
   */
  @Nullable
  public final View.OnClickListener allSelectClickListener;
  @Nullable
  public final View.OnClickListener retakeClickListener;
  @Nullable
  public final View.OnClickListener moreClickListener;
  @Nullable
  public final View.OnClickListener printClickListener;
  @Nullable
  public final View.OnClickListener deleteClickListener;
  @Nullable
  public final View.OnClickListener batchOcrClickListener;
  @Nullable
  public final View.OnClickListener editClickListener;
  // 1: edit status changed, 2: view model set, 4: view click set, 8: rebind all
  public long mDirtyFlags = -1L;

  public ScanMultiFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the number of view slots, matching indices 0 to 15 in the constructor's casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public ScanMultiFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the edit-status LiveData, which executeBindings registers at index 0.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[15]
        , (ToolbarPrintViewWithImage) bindings[2]
        , (RecyclerView) bindings[14]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[4]
        , (TextView) bindings[13]
        , (RelativeLayout) bindings[12]
    );
    // mapBindings can find views by their tags; each tag is cleared once the view is stored.
    this.backImage = (ImageView) bindings[1];
    this.backImage.setTag(null);
    this.moreImage = (ImageView) bindings[3];
    this.moreImage.setTag(null);
    this.editLabel = (TextView) bindings[5];
    this.editLabel.setTag(null);
    this.editSortContainer = (LinearLayout) bindings[6];
    this.editSortContainer.setTag(null);
    this.retakeButton = (TextView) bindings[7];
    this.retakeButton.setTag(null);
    this.batchOcrButton = (TextView) bindings[8];
    this.batchOcrButton.setTag(null);
    this.completeContainer = (LinearLayout) bindings[9];
    this.completeContainer.setTag(null);
    this.titleBar.setTag(null);
    this.rootLayout.setTag(null);
    this.selectAllButton.setTag(null);
    this.deleteButton.setTag(null);
    this.editButton.setTag(null);
    // Ties this binding to the root view so it can later be looked up from that view.
    setRootTag(root);
    // listeners
    backClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
    // These ids must match the cases in _internalCallbackOnClick: 1 back, 2 print, 3 more, 4 edit,
    // 5 retake, 6 batch OCR, 7 select all, 8 delete.
    allSelectClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 7);
    retakeClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
    moreClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
    printClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
    deleteClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 8);
    batchOcrClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 6);
    editClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
    // Forces a first full pass so the listeners are attached and the edit-dependent views get
    // their first state.
    invalidateAll();
  }

  /**
   * Routes a variable by id, 116 to setViewModel and 6 to setViewClick; any other id changes
   * nothing and returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (116 == variableId) {
      setViewModel((ScanMultiViewModel) variable);
    } else if (6 == variableId) {
      setViewClick((ScanMultiFragment.ViewClick) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any dirty bit is set, including the all-ones starting value before the first
    // invalidateAll.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs: bit 8 alone passes every mask that executeBindings tests, so
      // pending narrower bits can be replaced.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int fieldIndex) {
    // Field id 0 is the slot where executeBindings registers the edit-status LiveData; other ids
    // are ignored.
    switch (fieldId) {
      case 0:
        return onEditStatusChanged((LiveData<Boolean>) object, fieldIndex);
    }
    return false;
  }

  /**
   * Sets bit 1 when the edit-status LiveData changes, so the next pass redoes visibility and the
   * edit-button text; returning true asks for that rebind.
   */
  public final boolean onEditStatusChanged(LiveData<Boolean> editStatus, int fieldIndex) {
    switch (fieldIndex) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }

  public void setViewModel(@Nullable ScanMultiViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    // Bit 2 is inside mask 11, so a new view model makes the next pass fetch and register its
    // edit-status LiveData again.
    notifyPropertyChanged(116);
    super.requestRebind();
  }

  @Override
  public void setViewClick(@Nullable ScanMultiFragment.ViewClick ViewClick) {
    this.mViewClick = ViewClick;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    // Bit 4 is tested nowhere in executeBindings; the new handler still takes effect because
    // clicks read mViewClick when they happen.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock means a change arriving during the pass sets fresh
      // bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ScanMultiViewModel viewModel = mViewModel;
    boolean viewModelEditStatusAndroidxDatabindingViewDataBindingSafeUnbox = false;
    String viewModelEditSortViewModelComplete = null;
    // 11 is 1 | 2 | 8 (edit-status change, new view model, full rebind), so a change to the click
    // handler alone (bit 4) skips this block.
    long editStatusDirtyFlags = dirtyFlags & 11L;
    boolean viewModelEditStatusAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditStatusBooleanFalseViewModelEditStatusInverse;
    if (editStatusDirtyFlags != 0) {
      LiveData<Boolean> viewModelIsEditStatus
          = viewModel != null ? viewModel.getIsEditStatus() : null;
      // Registering the current LiveData at slot 0 routes its later changes back through
      // onFieldChange.
      updateLiveDataRegistration(0, viewModelIsEditStatus);
      // safeUnbox turns null into false, so a missing view model, LiveData or value all count as
      // not editing.
      viewModelEditStatusAndroidxDatabindingViewDataBindingSafeUnbox
          = ViewDataBinding.safeUnbox(
          viewModelIsEditStatus != null ? viewModelIsEditStatus.getValue() : null);
      if (editStatusDirtyFlags != 0) {
        // 是否编辑态 ？
        if (viewModelEditStatusAndroidxDatabindingViewDataBindingSafeUnbox) {
          // Bits 16 and 32 live only in this local copy: 32 when editing, 16 otherwise, and they
          // decide which view-model string is fetched below.
          dirtyFlags |= 32L;
        } else {
          dirtyFlags |= 16L;
        }
      }
      // The inverse drives editSortContainer, which is shown only outside edit mode.
      viewModelEditStatusAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditStatusBooleanFalseViewModelEditStatusInverse
          = ViewDataBinding.safeUnbox(
          !viewModelEditStatusAndroidxDatabindingViewDataBindingSafeUnbox);
    } else {
      viewModelEditStatusAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditStatusBooleanFalseViewModelEditStatusInverse = false;
    }
    // Example: edit status true sets bit 32, so only getComplete() is called and the edit-sort
    // string stays null; with false, bit 16 fetches getEditSort() instead.
    String viewModelEditSort = (dirtyFlags & 16L) != 0 && viewModel != null ? viewModel.getEditSort() : null;
    String viewModelComplete = (dirtyFlags & 32L) != 0 && viewModel != null ? viewModel.getComplete() : null;
    long bindingDirtyFlags = dirtyFlags & 11L;
    if (bindingDirtyFlags != 0) {
      // The same flag that set bit 16 or 32 picks the string, so the chosen one is always the one
      // that was fetched.
      viewModelEditSortViewModelComplete
          = viewModelEditStatusAndroidxDatabindingViewDataBindingSafeUnbox
          ? viewModelComplete : viewModelEditSort;
    }
    // Listeners are attached only on a full rebind and then stay in place, so a later setViewClick
    // needs no reattachment.
    if ((dirtyFlags & 8L) != 0) {
      this.backImage.setOnClickListener(backClickListener);
      this.moreImage.setOnClickListener(moreClickListener);
      this.retakeButton.setOnClickListener(retakeClickListener);
      this.batchOcrButton.setOnClickListener(batchOcrClickListener);
      // The title bar's click goes to the print callback (source 2).
      this.titleBar.setOnClickListener(printClickListener);
      this.selectAllButton.setOnClickListener(allSelectClickListener);
      this.deleteButton.setOnClickListener(deleteClickListener);
      this.editButton.setOnClickListener(editClickListener);
    }
    if (bindingDirtyFlags != 0) {
      // editLabel and completeContainer follow the edit flag while editSortContainer takes its
      // inverse, so the two groups swap when edit mode toggles.
      bindingadapter.ViewBindingAdapter.setVisible(this.editLabel, viewModelEditStatusAndroidxDatabindingViewDataBindingSafeUnbox);
      bindingadapter.ViewBindingAdapter.setVisible(this.editSortContainer, viewModelEditStatusAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditStatusBooleanFalseViewModelEditStatusInverse);
      bindingadapter.ViewBindingAdapter.setVisible(this.completeContainer, viewModelEditStatusAndroidxDatabindingViewDataBindingSafeUnbox);
      TextViewBindingAdapter.setText(this.editButton, viewModelEditSortViewModelComplete);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Read once into a local so the null check and the call use the same handler; with no handler,
    // every click is ignored.
    ScanMultiFragment.ViewClick viewClick = mViewClick;
    boolean viewClickNotE = (viewClick != null);
    if (viewClickNotE) {
      // A source id without a case falls through with no call.
      switch (sourceId) {

        case 1: {
          viewClick.back();
          break;
        }
        case 2: {
          viewClick.print();
          break;
        }
        case 3: {
          viewClick.more();
          break;
        }
        case 4: {
          viewClick.edit();
          break;
        }
        case 5: {
          viewClick.retake();
          break;
        }
        case 6: {
          viewClick.batchOcr();
          break;
        }
        case 7: {
          viewClick.allSelect();
          break;
        }
        case 8: {
          viewClick.delete();
          break;
        }
      }
    }
  }
}
