/*
 * Binds the manuscript camera screen's layout to its views and sends taps on five image buttons to
 * a ClickPresenter. mapBindings fills a 13-slot array from the root, with the id-mapped views at
 * slots 6 to 12, and the constructor hands those views to the superclass. Five OnClickListener
 * objects each carry this binding and a distinct source id from 1 to 5, so every tap comes back
 * into _internalCallbackOnClick. mDirtyFlags records pending work: invalidateAll sets bit 0x4, and
 * executeBindings attaches the listeners only when that bit is set. The presenter is read at tap
 * time, so it can be assigned or replaced after the listeners are attached.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lantalix.beautifulprinter.R;


public class FragmentManuscriptsCameraBindingImpl extends FragmentManuscriptsCameraBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings gets no include table.
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array. For example,
        // R.id.camera_view goes to slot 6, which the constructor casts to CameraView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.switch_view, 8);
        sViewsWithIds.put(R.id.text_view_multi, 9);
        sViewsWithIds.put(R.id.fl, 10);
        sViewsWithIds.put(R.id.fl_badge, 11);
        sViewsWithIds.put(R.id.rounded_img, 12);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work even before the
     * constructor's invalidateAll narrows the flags to 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout2;
    @Nullable
    public final android.view.View.OnClickListener takePhotoListener;
    @Nullable
    public final android.view.View.OnClickListener openAlbumListener;
    @Nullable
    public final android.view.View.OnClickListener finishListener;
    @Nullable
    public final android.view.View.OnClickListener setFlashListener;
    @Nullable
    public final android.view.View.OnClickListener completeListener;

    /**
     * Sizes the bindings array at 13 to cover slots 0 to 12, then delegates to the array-taking
     * constructor.
     */
    public FragmentManuscriptsCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentManuscriptsCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, since this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (com.lantalix.wonderfulprinter.widget.SwitchView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clears each bound view's tag after mapping so none of these views keeps a tag.
        this.backButton.setTag(null);
        this.flashButton.setTag(null);
        this.switchButton.setTag(null);
        this.captureButton.setTag(null);
        this.albumButton.setTag(null);
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Records this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        takePhotoListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        openAlbumListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        finishListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        setFlashListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        completeListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        // Runs last so that the flag is set and the rebind requested only after every listener
        // field is assigned, because executeBindings reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this lock. A bit raised by a setter is
        // therefore either caught by executeBindings' snapshot or left for the next pass.
        synchronized (this) {
            // Assigns instead of ORing, so any earlier 0x2 from setClickPresenter is dropped;
            // executeBindings never reads that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branchId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        // Returns true only for variable ids 116 and 27; any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera.ManuscriptsCameraViewModel) variable);
        }
        else if (27 == variableId) {
            setClickPresenter((com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera.ManuscriptsCameraFragment.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model: no dirty bit is set and no rebind is requested, and
     * executeBindings reads nothing from it.
     */
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera.ManuscriptsCameraViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    public void setClickPresenter(@Nullable com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera.ManuscriptsCameraFragment.ClickPresenter ClickPresenter) {
        this.clickPresenter = ClickPresenter;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings. The new presenter takes effect because the
            // listeners read this.clickPresenter on each tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them in one locked step, so a bit raised
            // while binding runs survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are fixed objects, so attaching them on a full invalidate is enough; a
        // presenter change alone attaches nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(openAlbumListener);
            this.flashButton.setOnClickListener(finishListener);
            this.switchButton.setOnClickListener(completeListener);
            this.captureButton.setOnClickListener(setFlashListener);
            this.albumButton.setOnClickListener(takePhotoListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId,  android.view.View callbackArg_0) {
        // sourceId is the id given to a listener at construction, from 1 to 5; any other id
        // matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                // The field is copied into a local so the null check and the call act on the same
                // object. Taps before setClickPresenter, or after it is set to null, are ignored.
                com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera.ManuscriptsCameraFragment.ClickPresenter clickPresenter = this.clickPresenter;
                boolean clickPresenterJavaLangObjectNull = false;

                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {
                    clickPresenter.setFlash();
                }
                break;
            }
            case 2: {
                boolean clickPresenterJavaLangObjectNull = false;
                com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera.ManuscriptsCameraFragment.ClickPresenter clickPresenter = this.clickPresenter;

                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {
                    clickPresenter.openAlbum();
                }
                break;
            }
            case 3: {
                com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera.ManuscriptsCameraFragment.ClickPresenter clickPresenter = this.clickPresenter;
                boolean clickPresenterJavaLangObjectNull = false;

                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {
                    clickPresenter.finish();
                }
                break;
            }
            case 4: {
                boolean clickPresenterJavaLangObjectNull = false;
                com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera.ManuscriptsCameraFragment.ClickPresenter clickPresenter = this.clickPresenter;

                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {
                    clickPresenter.takePhoto();
                }
                break;
            }
            case 5: {
                boolean clickPresenterJavaLangObjectNull = false;
                com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera.ManuscriptsCameraFragment.ClickPresenter clickPresenter = this.clickPresenter;

                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {
                    clickPresenter.complete();
                }
                break;
            }
        }
    }
}
