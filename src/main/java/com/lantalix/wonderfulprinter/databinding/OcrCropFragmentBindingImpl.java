/*
 * Connects the OCR crop screen's layout to a ViewClick handler. mapBindings maps seven views from
 * the root, and the class keeps three click listeners that each carry a source id;
 * _internalCallbackOnClick turns that id into a call to warpLine, cancel or ocr. A long of dirty
 * bits records what must be reapplied: invalidateAll and setViewClick set bits and ask for a
 * rebind, and executeBindings reads and clears them under the object's lock. Listeners are
 * attached only when the invalidate-all bit 0x2 is set, because every click looks up the current
 * handler anyway.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class OcrCropFragmentBindingImpl extends OcrCropFragmentBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array, and the slot number decides the cast in
        // the second constructor: 4 becomes the CropImageView, 5 the FrameLayout and 6 the
        // ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crop_img_view, 4);
        sViewsWithIds.put(R.id.bottom_container, 5);
        sViewsWithIds.put(R.id.progress_bar_loading, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @Nullable
    public final android.view.View.OnClickListener ocrClickListener;
    @Nullable
    public final android.view.View.OnClickListener warpLineClickListener;
    @Nullable
    public final android.view.View.OnClickListener cancelClickListener;

    public OcrCropFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, covering slots 0 to 6: the three id-mapped views, plus slots 0 to
        // 3, which hold the RelativeLayout and the three clickable image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public OcrCropFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass by position only, so swapping two arguments of the same type
        // would still compile.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.theartofdev.edmodo.cropper.CropImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.imageView.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // listeners
        ocrClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        warpLineClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        cancelClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with just 0x2, so the first
        // executeBindings attaches the three listeners.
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
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 25, the same id setViewClick reports, is accepted. A value of another type
            // throws ClassCastException at the cast, and any other id returns false.
            if (25 == variableId) {
                setViewClick((com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcrop.OcrCropFragment.ViewClick) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcrop.OcrCropFragment.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // The new handler is used from the next click on without reattaching listeners, since each
        // callback reads mViewClick afresh.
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
            // Copies and clears the bits in one locked step, so a bit that another thread sets
            // afterwards waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so the listeners are attached.
        // After only setViewClick they are 0x1, and no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(warpLineClickListener);
            this.mboundView2.setOnClickListener(cancelClickListener);
            this.mboundView3.setOnClickListener(ocrClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click while mViewClick is null does nothing. Copying the field into a local first
        // makes the null check and the call use the same handler.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcrop.OcrCropFragment.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.warpLine();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcrop.OcrCropFragment.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.cancel();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcrop.OcrCropFragment.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.ocr();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): null
    flag mapping end*/
}
