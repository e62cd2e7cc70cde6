/*
 * Binds the PDF print layout so that the previous and next arrows follow the current page and the
 * page count. Those two setters store the value, set bit 0x4 or 0x1 and request a rebind.
 * executeBindings derives three flags from the unboxed values and passes each one to a project
 * binding adapter only when one of its inputs, or the full-rebind bit 0x8, has changed. The view
 * model is stored but drives nothing here.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.printdoc.pdf.PdfViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView;


public class FragmentPrintPdfBindingImpl extends FragmentPrintPdfBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 3);
    sViewsWithIds.put(R.id.view_pager_preview, 4);
    sViewsWithIds.put(R.id.view_mask_view, 5);
    sViewsWithIds.put(R.id.print_setting_view, 6);
  }

  @NonNull
  public final FrameLayout rootLayout;

  public FragmentPrintPdfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 7 slots: slot 0 is the root, slots 1 and 2 are the arrows found by binding tag,
    // and slots 3 to 6 are the views mapped by id above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FragmentPrintPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (PrintSettingView) bindings[6]
        , (CommonTitleBar) bindings[3]
        , (View) bindings[5]
        , (CustomViewPager) bindings[4]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the binding tags that mapBindings used to find the arrows.
    this.nextButton.setTag(null);
    this.prevButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 85, 116 and 40 are the generated ids for pageCount, viewModel and currentPage; any other id
    // returns false.
    if (85 == variableId) {
      setPageCount((java.lang.Integer) variable);
    }
    else if (116 == variableId) {
      setViewModel((PdfViewModel) variable);
    }
    else if (40 == variableId) {
      setCurrentPage((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrentPage(@Nullable java.lang.Integer CurrentPage) {
    this.currentPage = CurrentPage;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setPageCount(@Nullable java.lang.Integer PageCount) {
    this.pageCount = PageCount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  /**
   * Only stores the model, with no dirty bit or rebind, since executeBindings never reads it.
   */
  public void setViewModel(@Nullable PdfViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer pageCount = this.pageCount;
    java.lang.Integer currentPage = this.currentPage;

    boolean androidxDatabindingViewDataBindingSafeUnboxPageCountGT1 = false;
    int androidxDatabindingViewDataBindingSafeUnboxPageCount = 0;
    boolean currentPageGT0 = false;
    int androidxDatabindingViewDataBindingSafeUnboxCurrentPage = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxCurrentPage1LTAndroidxDatabindingViewDataBindingSafeUnboxPageCount = false;

    // 0xd covers pageCount, currentPage and the full rebind. Null values unbox to 0, so a missing
    // pageCount hides both arrows.
    if ((dirtyFlags & 0xdL) != 0) {

        androidxDatabindingViewDataBindingSafeUnboxPageCount = ViewDataBinding.safeUnbox(pageCount);
        androidxDatabindingViewDataBindingSafeUnboxCurrentPage = ViewDataBinding.safeUnbox(currentPage);
        // the page arrows are shown only when there is more than one page
        androidxDatabindingViewDataBindingSafeUnboxPageCountGT1 = (dirtyFlags & 0x9L) != 0 && (androidxDatabindingViewDataBindingSafeUnboxPageCount) > (1);
        // Next stays enabled while another page follows, counting currentPage from 0. With
        // pageCount 3, currentPage 1 gives 2 < 3, which is true, and currentPage 2 gives 3 < 3,
        // which is false.
        androidxDatabindingViewDataBindingSafeUnboxCurrentPage1LTAndroidxDatabindingViewDataBindingSafeUnboxPageCount = (androidxDatabindingViewDataBindingSafeUnboxCurrentPage + 1) < (androidxDatabindingViewDataBindingSafeUnboxPageCount);

		if((dirtyFlags & 0xcL) != 0) {
			// Prev is enabled on any page after 0. This value is computed only for a currentPage
			// change or a full rebind, because only the prev block reads it.
			currentPageGT0 = (androidxDatabindingViewDataBindingSafeUnboxCurrentPage) > (0);
		}
    }

    if ((dirtyFlags & 0xdL) != 0) {
        // Both inputs feed this result, so a change to either one re-applies it.
        bindingadapter.ViewBindingAdapter.setEnabled(this.nextButton, androidxDatabindingViewDataBindingSafeUnboxCurrentPage1LTAndroidxDatabindingViewDataBindingSafeUnboxPageCount);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // Both arrows share one visibility flag, so they appear and hide together.
        bindingadapter.ViewBindingAdapter.setVisible(this.nextButton, androidxDatabindingViewDataBindingSafeUnboxPageCountGT1);
        bindingadapter.ViewBindingAdapter.setVisible(this.prevButton, androidxDatabindingViewDataBindingSafeUnboxPageCountGT1);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        bindingadapter.ViewBindingAdapter.setEnabled(this.prevButton, currentPageGT0);
    }
  }
  // dirty flags: 0x1 pageCount, 0x4 currentPage, 0x8 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
