/*
 * Routes taps on the crop dialog's four buttons to the ViewClick target. The constructor stores
 * the views, builds four listeners with source ids 1 to 4 and calls invalidateAll, which sets bit
 * 0x4 so the first executeBindings attaches them. setViewClick sets bit 0x2 and requests a rebind,
 * but that pass attaches nothing, because each tap reads mViewClick inside
 * _internalCallbackOnClick. A null target turns taps into no-ops.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.printpiture.PrintPictureCropDialogFragment;

public class DialogPrintPictureCropBindingImpl extends DialogPrintPictureCropBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The LinearLayout and the edit text are found by id at slots 5 and 6; slots 0 to 4, with
        // no entry here, hold the root RelativeLayout, the two image buttons and the cancel and
        // confirm texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 5);
        sViewsWithIds.put(R.id.edit_crop_count, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public DialogPrintPictureCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogPrintPictureCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 2 goes to decreaseButton and slot 1 to increaseButton; slot 5, not the root,
        // becomes countLayout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Views with no entry in sViewsWithIds have their tags cleared once stored.
        this.decreaseButton.setTag(null);
        this.increaseButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelView.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        // Called last so the listeners exist before the pass it schedules attaches them.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 selects the fragment and 25 the click target; any other id returns false without
        // storing anything.
        if (4 == variableId) {
            setFragment((PrintPictureCropDialogFragment) variable);
        }
        else if (25 == variableId) {
            setViewClick((PrintPictureCropDialogFragment.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(@Nullable PrintPictureCropDialogFragment Fragment) {
        // Unlike setViewClick, this sets no dirty bit and requests no rebind.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewClick(@Nullable PrintPictureCropDialogFragment.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x2 records a new target; executeBindings clears it but attaches listeners only
            // for 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setViewClick during the pass sets 0x2
            // again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, a pass after only setViewClick sees 0x2, fails this test and keeps the
        // listeners already attached.
        if ((dirtyFlags & 0x4L) != 0) {

            // decreaseButton gets id 2, which calls addCropCount(), and increaseButton gets id 1,
            // which calls delCropCount().
            this.decreaseButton.setOnClickListener(mCallback6);
            this.increaseButton.setOnClickListener(mCallback7);
            this.cancelView.setOnClickListener(mCallback8);
            this.confirmView.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewClick into a local and checks that copy, so the call uses the same
        // reference the null check saw.
        switch(sourceId) {
            case 1: {
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                PrintPictureCropDialogFragment.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.delCropCount();
                }
                break;
            }
            case 2: {
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                PrintPictureCropDialogFragment.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.addCropCount();
                }
                break;
            }
            case 3: {
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                PrintPictureCropDialogFragment.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.cancel();
                }
                break;
            }
            case 4: {
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                PrintPictureCropDialogFragment.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.sure();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
