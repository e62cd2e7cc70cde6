/*
 * Binds the picture-printing screen: it resolves the layout's views into a 26-slot array, wires
 * ten buttons to one click dispatcher and keeps the progress bar and nested panels in step with
 * the view model and click handler. Setters and observed changes OR bits into mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and runs only the blocks
 * whose mask matches. Each button listener carries a numeric id, and _internalCallbackOnClick maps
 * that id to one method of the current click handler at click time. The three included panel
 * bindings are invalidated, executed, checked for pending work and given the lifecycle owner
 * together with this binding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment;
import com.lantalix.wonderfulprinter.ui.printpiture.PrintPictureViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.EraserImageView;
import com.lantalix.wonderfulprinter.widget.FenceView;

public class FragmentPrintPictureBindingImpl extends FragmentPrintPictureBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The 26 is the size of the slot array that mapBindings fills. setIncludes says that the view
    // in slot 1 holds the three included layouts, whose bindings land in slots 13, 14 and 15, in
    // the same order as the names and layout ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    sIncludes.setIncludes(1, 
      new String[]{"layout_print_picture_filter", "layout_print_picture_edit", "layout_print_picture_eraser"},
      new int[]{13, 14, 15},
      new int[]{com.lantalix.beautifulprinter.R.layout.layout_print_picture_filter, com.lantalix.beautifulprinter.R.layout.layout_print_picture_edit, com.lantalix.beautifulprinter.R.layout.layout_print_picture_eraser});
    // Views that have an id but no binding expression get slots 16 to 25; for example
    // R.id.root_view lands in slot 16, which the constructor casts to LinearLayout for
    // controlContainer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_view, 16);
    sViewsWithIds.put(R.id.title_layout, 17);
    sViewsWithIds.put(R.id.frame_layout_container, 18);
    sViewsWithIds.put(R.id.image_view_display, 19);
    sViewsWithIds.put(R.id.fence_view, 20);
    sViewsWithIds.put(R.id.crop_count_controller, 21);
    sViewsWithIds.put(R.id.edit_crop_count, 22);
    sViewsWithIds.put(R.id.text_view_exceed_tips, 23);
    sViewsWithIds.put(R.id.bottom_container, 24);
    sViewsWithIds.put(R.id.show_tip_container, 25);
  }
  @NonNull
  public final FrameLayout rootFrame;
  @NonNull
  public final FrameLayout contentFrame;
  /**
   * Each listener is built in the constructor with its own id and sends clicks back to
   * _internalCallbackOnClick through this binding.
   */
  @Nullable
  public final android.view.View.OnClickListener insertPaperListener;
  @Nullable
  public final android.view.View.OnClickListener printBigListener;
  @Nullable
  public final android.view.View.OnClickListener rubberListener;
  @Nullable
  public final android.view.View.OnClickListener cropListener;
  @Nullable
  public final android.view.View.OnClickListener rotateListener;
  @Nullable
  public final android.view.View.OnClickListener editListener;
  @Nullable
  public final android.view.View.OnClickListener filterListener;
  @Nullable
  public final android.view.View.OnClickListener addCropCountListener;
  @Nullable
  public final android.view.View.OnClickListener resetListener;
  @Nullable
  public final android.view.View.OnClickListener delCropCountListener;

  /**
   * mapBindings walks the inflated view tree under root and returns the 26 slots, which the other
   * constructor then casts to their fields.
   */
  public FragmentPrintPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  public FragmentPrintPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed local fields, ids 0 to 3 as handled in onFieldChange.
    // Argument order follows the parent constructor, so slot numbers map to fields by position;
    // for example bindings[3] becomes addCropButton and bindings[2] becomes delCropButton.
    super(bindingComponent, root, 4
      , (android.widget.LinearLayout) bindings[24]
      , (android.widget.RelativeLayout) bindings[21]
      , (LayoutPrintPictureEditBinding) bindings[14]
      , (android.widget.TextView) bindings[22]
      , (LayoutPrintPictureEraserBinding) bindings[15]
      , (FenceView) bindings[20]
      , (LayoutPrintPictureFilterBinding) bindings[13]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
      , (EraserImageView) bindings[19]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[8]
      , (android.widget.ProgressBar) bindings[12]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[23]
      , (CommonTitleBar) bindings[17]
      , (android.widget.TextView) bindings[10]
      );
    // Clearing the tags removes the markers the layout used so mapBindings could find these views.
    this.addCropButton.setTag(null);
    this.delCropButton.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.contentFrame = (FrameLayout) bindings[1];
    this.contentFrame.setTag(null);
    this.printBigButton.setTag(null);
    this.cropButton.setTag(null);
    this.editButton.setTag(null);
    this.filterButton.setTag(null);
    this.resetButton.setTag(null);
    this.rotateButton.setTag(null);
    this.rubberButton.setTag(null);
    this.progressBar.setTag(null);
    this.insertPaperButton.setTag(null);
    // Registers each included panel as a child of this binding.
    setContainedBinding(this.editLayout);
    setContainedBinding(this.eraserLayout);
    setContainedBinding(this.filterLayout);
    setRootTag(root);
    // the number is the id passed back to handleClick
    insertPaperListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 9);
    rubberListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 7);
    rotateListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
    filterListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
    resetListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 10);
    printBigListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 8);
    cropListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 6);
    editListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
    addCropCountListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
    delCropCountListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
    // Sets only the 0x80 bit and schedules a pass, so the first executeBindings attaches all ten
    // listeners and binds every branch.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a change that arrives while views are being
    // bound sets fresh bits and gets its own later pass.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressVisible = null;
    PrintPictureViewModel viewModel = this.viewModel;
    boolean viewModelProgressVisibleGetValue = false;
    PictureFragment.ViewClick viewClick = this.viewClick;

    // 0xa4 is 0x80 (full invalidation), 0x20 (setViewModel) and 0x04 (progressVisible changed);
    // any of them means the progress value must be read again.
    if ((dirtyFlags & 0xa4/* 10100100 */) != 0) {

        if (viewModel != null) {
          // read viewModel.progressVisible
          viewModelProgressVisible = viewModel.getProgressVisible();
        }
        // Re-registers slot 2 to observe whatever LiveData the view model now returns, or stops
        // observing when it is null, so later changes arrive through onChangeProgressVisible.
        updateLiveDataRegistration(2, viewModelProgressVisible);


        // If the view model or its LiveData is null, or the LiveData holds null, the value passed
        // on stays false.
        if (viewModelProgressVisible != null) {
          // read viewModel.progressVisible.getValue()
          viewModelProgressVisibleGetValue = safeUnbox(viewModelProgressVisible.getValue());
        }
    }

    // 0xc0 is 0x80 or 0x40, so the handler is passed on after setViewClick or a full invalidation.
    if ((dirtyFlags & 0xc0L) != 0) {

      this.editLayout.setViewClick(viewClick);
      this.eraserLayout.setViewClick(viewClick);
      this.filterLayout.setViewClick(viewClick);
    }
    // 0xa0 is 0x80 or 0x20; only the filter panel gets the view model.
    if ((dirtyFlags & 0xa0L) != 0) {

      this.filterLayout.setViewModel(viewModel);
    }
    // The listeners are final, so they are attached only on a full invalidation (bit 0x80), not
    // after each variable change.
    if ((dirtyFlags & 0x80L) != 0) {

      this.addCropButton.setOnClickListener(addCropCountListener);
      this.delCropButton.setOnClickListener(delCropCountListener);
      this.printBigButton.setOnClickListener(printBigListener);
      this.cropButton.setOnClickListener(cropListener);
      this.editButton.setOnClickListener(editListener);
      this.filterButton.setOnClickListener(filterListener);
      this.resetButton.setOnClickListener(resetListener);
      this.rotateButton.setOnClickListener(rotateListener);
      this.rubberButton.setOnClickListener(rubberListener);
      this.insertPaperButton.setOnClickListener(insertPaperListener);
    }
    // Uses the same mask as the read above, so the value applied is the one just taken from the
    // LiveData.
    if ((dirtyFlags & 0xa4/* 10100100 */) != 0) {

      bindingadapter.ViewBindingAdapter.setVisible(this.progressBar, viewModelProgressVisibleGetValue);
    }
    // Own views are bound first, then each nested panel flushes its own pending work.
    executeBindingsOn(filterLayout);
    executeBindingsOn(editLayout);
    executeBindingsOn(eraserLayout);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    switch(sourceId) {
      case 1: {
        PictureFragment.ViewClick viewClick = this.viewClick;
        if (viewClick != null) {
          viewClick.delCropCount();
        }
        break;
      }
      case 2: {
        PictureFragment.ViewClick viewClick = this.viewClick;
        if (viewClick != null) {
          viewClick.addCropCount();
        }
        break;
      }
      case 3: {
        PictureFragment.ViewClick viewClick = this.viewClick;
        if (viewClick != null) {
          viewClick.filter();
        }
        break;
      }
      case 4: {
        PictureFragment.ViewClick viewClick = this.viewClick;
        if (viewClick != null) {
          viewClick.edit();
        }
        break;
      }
      case 5: {
        PictureFragment.ViewClick viewClick = this.viewClick;
        if (viewClick != null) {
          viewClick.rotate();
        }
        break;
      }
      case 6: {
        PictureFragment.ViewClick viewClick = this.viewClick;
        if (viewClick != null) {
          viewClick.crop();
        }
        break;
      }
      case 7: {
        PictureFragment.ViewClick viewClick = this.viewClick;
        if (viewClick != null) {
          viewClick.rubber();
        }
        break;
      }
      case 8: {
        PictureFragment.ViewClick viewClick = this.viewClick;
        if (viewClick != null) {
          viewClick.printBig();
        }
        break;
      }
      case 9: {
        PictureFragment.ViewClick viewClick = this.viewClick;
        if (viewClick != null) {
          viewClick.insertPaper();
        }
        break;
      }
      case 10: {
        PictureFragment.ViewClick viewClick = this.viewClick;
        if (viewClick != null) {
          viewClick.onReset();
        }
        break;
      }
    }
  }
  /**
   * fieldId 0 marks a change to the whole nested binding. Bit 0x1 is tested by no block in
   * executeBindings, but the requested pass still executes the nested bindings.
   */
  public final boolean onChangeEditLayout(LayoutPrintPictureEditBinding EditLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeEraserLayout(LayoutPrintPictureEraserBinding EraserLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFilterLayout(LayoutPrintPictureFilterBinding FilterLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 is part of mask 0xa4, so a new LiveData value is read again and applied to the
   * progress bar on the next pass.
   */
  public final boolean onChangeProgressVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProgressVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
          return true;
        }
    }
    if (filterLayout.hasPendingBindings()) {
        return true;
    }
    if (editLayout.hasPendingBindings()) {
        return true;
    }
    if (eraserLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    filterLayout.invalidateAll();
    editLayout.invalidateAll();
    eraserLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    filterLayout.setLifecycleOwner(lifecycleOwner);
    editLayout.setLifecycleOwner(lifecycleOwner);
    eraserLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEditLayout((LayoutPrintPictureEditBinding) variable, fieldId);
      case 1 :
        return onChangeEraserLayout((LayoutPrintPictureEraserBinding) variable, fieldId);
      case 2 :
        return onChangeProgressVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable, fieldId);
      case 3 :
        return onChangeFilterLayout((LayoutPrintPictureFilterBinding) variable, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setFragment((PictureFragment) variable);
    }
    else if (116 == variableId) {
      setViewModel((PrintPictureViewModel) variable);
    }
    else if (88 == variableId) {
      setViewClick((PictureFragment.ViewClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value: it sets no dirty bit and requests no rebind.
   */
  public void setFragment(@Nullable PictureFragment Fragment) {
    this.fragment = Fragment;
  }
  /**
   * ORs in bit 0x20, notifies observers of property 116 and schedules a pass that reads
   * progressVisible again and rebinds the filter panel.
   */
  public void setViewModel(@Nullable PrintPictureViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }
  @Override
  public void setViewClick(@Nullable PictureFragment.ViewClick ViewClick) {
    this.viewClick = ViewClick;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }
  // one bit per observed field or variable that must be bound again
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
