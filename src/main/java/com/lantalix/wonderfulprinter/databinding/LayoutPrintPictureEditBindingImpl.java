/*
 * Implements the picture editing panel binding by mapping nine views: the root and the three
 * tagged labels in slots 0 to 3, and the rest by id in slots 4 to 8. A full rebind attaches click
 * listeners to the labels, and each click forwards to brightness, contrast or sharpen on the
 * ViewClick held at that moment. mDirtyFlags uses bit 0x2 for a full rebind and 0x1 for a new
 * handler, with the same lock-guarded set-and-clear cycle as the profile header binding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class LayoutPrintPictureEditBindingImpl extends LayoutPrintPictureEditBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the constructor casts: slot 4 becomes editLine and slot 8
        // becomes the seek bar.
        sViewsWithIds.put(R.id.view_edit_line, 4);
        sViewsWithIds.put(R.id.text_view_brightness_line, 5);
        sViewsWithIds.put(R.id.text_view_contrast_line, 6);
        sViewsWithIds.put(R.id.text_view_sharpen_line, 7);
        sViewsWithIds.put(R.id.picture_process_seekbar, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public LayoutPrintPictureEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers slots 0 to 8, the last being the seek bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutPrintPictureEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong view type at slot 8 or at a TextView slot throws ClassCastException here, while
        // the View-typed slots 4 to 7 accept any view.
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags used to locate the three labels, which are the only views besides the
        // root found that way.
        this.brightnessLineText.setTag(null);
        this.contrastLineText.setTag(null);
        this.sharpenLineText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 88, the id that setViewClick reports through notifyPropertyChanged, is accepted;
        // other ids return false.
        if (88 == variableId) {
            setViewClick((com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners: brightnessLineText gets callback 1,
        // contrastLineText callback 2 and sharpenLineText callback 3.
        if ((dirtyFlags & 0x2L) != 0) {

            this.brightnessLineText.setOnClickListener(mCallback1);
            this.contrastLineText.setOnClickListener(mCallback2);
            this.sharpenLineText.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            // localize variables for thread safety
            // viewClick
            com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment.ViewClick viewClick = mViewClick;
            // viewClick != null
            boolean viewClickJavaLangObjectNull = false;



        // Each case rechecks the local copy of the handler, so a null handler silently drops the
        // click. None of these calls receives the clicked view.
        switch (sourceId) {
            case 1: {
                // viewClick != null
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.brightness();
                }
                break;
            }
            case 2: {
                // viewClick != null
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.contrast();
                }
                break;
            }
            case 3: {
                // viewClick != null
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.sharpen();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): null
    flag mapping end*/
}
