/*
 * Works out the state of the navigation buttons from the view model's count and the current
 * position. setViewModel and setPosition each store their value, set a dirty bit and request a
 * rebind. executeBindings then copies and clears the bits under the lock and pushes the enabled
 * and visible states to the two buttons through ViewBindingAdapter.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.printdoc.word.WordViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.lantalix.wonderfulprinter.widget.LantalixSelectMultiPaperWidthView;

public class FragmentWordChoosePageBindingImpl
	extends FragmentWordChoosePageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 7 are found by id. Slots 1 and 2, the previous and next buttons, carry bound
    // expressions and are found by their view tags instead. Slot 0 is the root.
    sViewsWithIds.put(R.id.title_bar, 3);
    sViewsWithIds.put(R.id.multi_paper_width_block, 4);
    sViewsWithIds.put(R.id.view_pager_preview, 5);
    sViewsWithIds.put(R.id.fl_checkbox, 6);
    sViewsWithIds.put(R.id.cb_select, 7);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public FragmentWordChoosePageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 8 slots: the root at 0, the two buttons at 1 and 2, and the five id-mapped
    // views at 3 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
	    root, 8, sIncludes, sViewsWithIds));
  }

  public FragmentWordChoosePageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (CheckBox) bindings[7],
	    (FrameLayout) bindings[6], (LantalixSelectMultiPaperWidthView) bindings[4],
	    (ImageView) bindings[2], (ImageView) bindings[1],
	    (CommonTitleBar) bindings[3], (CustomViewPager) bindings[5]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the lookup tags on the two buttons once they have been mapped.
    this.nextButton.setTag(null);
    this.previousButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying the bits and then zeroing them under the lock means a setter called while this
      // method runs sets fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WordViewModel viewModel = this.viewModel;
    Integer position = this.position;

    // dirty bits: 0x1 viewModel, 0x2 position, 0x4 all
    boolean nextEnabled = false;
    boolean navigationVisible;
    boolean previousEnabled;
    // Example with a count of 3. At position 0, next is enabled (1 < 3), previous is disabled, and
    // both buttons are visible. At position 2, next is disabled (3 < 3 is false) and previous is
    // enabled. A null view model counts as 0 and a null position unboxes to 0, so both buttons end
    // up hidden and disabled.
    if ((dirtyFlags & 0x7L) != 0) {
      // read viewModel.count
      int viewModelCount = (viewModel != null) ? viewModel.getCount() : 0;
      int positionValue = ViewDataBinding.safeUnbox(position);
      navigationVisible = (dirtyFlags & 0x5L) != 0 && viewModelCount > 1;
      nextEnabled = positionValue + 1 < viewModelCount;
      previousEnabled = (dirtyFlags & 0x6L) != 0 && positionValue > 0;
    } else {
      previousEnabled = false;
      navigationVisible = false;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      bindingadapter.ViewBindingAdapter.setEnabled(this.nextButton, nextEnabled);
    }
    // Visibility depends only on the count, so it is applied on the viewModel bit or a full
    // invalidation (mask 0x5). Previous-enabled is applied under 0x6 below. Next-enabled uses both
    // inputs, so it is applied on any bit.
    if ((dirtyFlags & 0x5L) != 0) {
      bindingadapter.ViewBindingAdapter.setVisible(this.nextButton, navigationVisible);
      bindingadapter.ViewBindingAdapter.setVisible(this.previousButton, navigationVisible);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      bindingadapter.ViewBindingAdapter.setEnabled(this.previousButton, previousEnabled);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
	return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the "all" bit, and it matches every mask in executeBindings, so every button
      // property is applied.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 116 goes to setViewModel and id 40 goes to setPosition, the same ids those setters pass
    // to notifyPropertyChanged. Any other id returns false.
    if (116 == variableId) {
      setViewModel((WordViewModel) variable);
    }
    else if (40 == variableId) {
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable WordViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer position) {
    this.position = position;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
