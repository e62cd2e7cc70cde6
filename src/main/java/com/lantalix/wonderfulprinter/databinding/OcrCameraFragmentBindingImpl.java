/*
 * Connects the camera screen's buttons to a replaceable click handler. The constructor maps ten
 * view slots, creates one listener per button with a fixed source id, and calls invalidateAll. The
 * first binding pass then sees the full-refresh bit and attaches those listeners to their views. A
 * click comes back through _internalCallbackOnClick, which reads mViewClick at that moment and
 * calls the matching handler method; it does nothing while no handler is set. mDirtyFlags, always
 * touched inside synchronized(this), records what changed between passes.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class OcrCameraFragmentBindingImpl extends OcrCameraFragmentBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two views are found by id. camera_view fills slot 8, and the view with id toolbar
        // fills slot 9, which the constructor stores in the frameLayout field. Slot 0, the root
        // RelativeLayout, goes into the toolbar field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.camera_view, 8);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.toolbar, 9);
    }
    /**
     * Each listener field holds one OnClickListener created in the constructor. The fields are
     * final, so the same instances are reattached on every full pass.
     */
    @Nullable
    public final android.view.View.OnClickListener videoTextClickListener;
    @Nullable
    public final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    public final android.view.View.OnClickListener videoImageClickListener;
    @Nullable
    public final android.view.View.OnClickListener takeClickListener;
    @Nullable
    public final android.view.View.OnClickListener galleryClickListener;
    @Nullable
    public final android.view.View.OnClickListener historyClickListener;
    @Nullable
    public final android.view.View.OnClickListener flashClickListener;


    public OcrCameraFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 7 are the seven clickable views whose tags are cleared
        // below, and 8 and 9 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public OcrCameraFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.otaliastudios.cameraview.CameraView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            );
        // The views that carried a mapping tag have it cleared; the CameraView and FrameLayout
        // were found by id and are left untouched.
        this.imageViewGallery.setTag(null);
        this.textViewVideo.setTag(null);
        this.imageViewCancel.setTag(null);
        this.imageViewFlash.setTag(null);
        this.imageViewHistory.setTag(null);
        this.toolbar.setTag(null);
        this.imageViewTake.setTag(null);
        this.imageViewVideo.setTag(null);
        setRootTag(root);
        // the number is the source id passed back to _internalCallbackOnClick
        videoTextClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 7);
        cancelClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        videoImageClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 6);
        takeClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        galleryClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        historyClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        flashClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        // invalidateAll runs only after all seven listeners exist, so the full-refresh bit is set
        // once there is something to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that makes executeBindings attach the listeners, and 0x2 belongs
                // to setViewClick. Assigning rather than OR-ing drops the all-ones start value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 116: id of the viewModel variable, 25: id of the viewClick variable
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraViewModel) variable);
        }
        else if (25 == variableId) {
            setViewClick((com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraFragment.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraViewModel ViewModel) {
        // Stores the model only; no dirty bit or rebind follows, and executeBindings does not read
        // it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setViewClick(@Nullable com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraFragment.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        // Sets bit 0x2 alone. Example: flags 0x0 become 0x2, so the next executeBindings finds
        // (0x2 & 0x4) == 0 and leaves the listeners as they are; that is enough because clicks
        // read mViewClick directly.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 25, the same id setVariable accepts for the handler,
        // before scheduling the pass.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 cancel, 2 gallery, 3 take, 4 history, 5 flash, and
        // both 6 (video image) and 7 (video text) call gotoVideo. Any other id matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraFragment.ViewClick viewClick = mViewClick;
                boolean hasViewClick = (viewClick) != (null);
                // While no handler is set, the click is dropped without any effect; the same check
                // guards every case below.
                if (hasViewClick) {
                    viewClick.cancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraFragment.ViewClick viewClick = mViewClick;
                boolean hasViewClick = (viewClick) != (null);
                if (hasViewClick) {
                    viewClick.openGallery();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraFragment.ViewClick viewClick = mViewClick;
                boolean hasViewClick = (viewClick) != (null);
                if (hasViewClick) {
                    viewClick.take();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraFragment.ViewClick viewClick = mViewClick;
                boolean hasViewClick = (viewClick) != (null);
                if (hasViewClick) {
                    viewClick.history();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraFragment.ViewClick viewClick = mViewClick;
                boolean hasViewClick = (viewClick) != (null);
                if (hasViewClick) {
                    viewClick.flash();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraFragment.ViewClick viewClick = mViewClick;
                boolean hasViewClick = (viewClick) != (null);
                if (hasViewClick) {
                    viewClick.gotoVideo();
                }
                break;
            }
            // Source 7, from the video text label, runs the same action as the video image in case
            // 6.
            case 7: {
                // localize variables for thread safety
                com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraFragment.ViewClick viewClick = mViewClick;
                boolean hasViewClick = (viewClick) != (null);
                if (hasViewClick) {
                    viewClick.gotoVideo();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setViewClick that races with this
            // pass sets a bit that survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners are attached only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: right after construction the flags are 0x4, so all seven listeners are set.
            // Later passes triggered only by setViewClick carry 0x2 and skip this block.
            this.imageViewGallery.setOnClickListener(galleryClickListener);
            this.textViewVideo.setOnClickListener(videoTextClickListener);
            this.imageViewCancel.setOnClickListener(cancelClickListener);
            this.imageViewFlash.setOnClickListener(flashClickListener);
            this.imageViewHistory.setOnClickListener(historyClickListener);
            this.imageViewTake.setOnClickListener(takeClickListener);
            this.imageViewVideo.setOnClickListener(videoImageClickListener);
        }
    }
    // pending-rebind bits; all set until the first binding pass
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
