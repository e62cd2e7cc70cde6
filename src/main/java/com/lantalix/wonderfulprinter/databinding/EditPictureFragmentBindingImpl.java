/*
 * Wires a layout's click handling to a click presenter, using the Android data binding pattern of
 * dirty bits and deferred rebinds. The constructor maps the inflated views into a 38-slot array,
 * passes them to the parent, builds six fixed click callbacks and calls invalidateAll. Setters set
 * bits in mDirtyFlags and request a rebind. executeBindings then clears the bits and, depending on
 * which were set, attaches presenter-bound listener stubs, the fixed callbacks, or both. Fixed
 * callbacks route through _internalCallbackOnClick, which reads mClickPresenter at click time,
 * whereas the stub classes hold the presenter they were last bound to.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import com.lantalix.beautifulprinter.R;

public class EditPictureFragmentBindingImpl extends EditPictureFragmentBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlv_title_bar, 15);
        sViewsWithIds.put(R.id.modeContainer, 16);
        sViewsWithIds.put(R.id.radio_group, 17);
        sViewsWithIds.put(R.id.rbtn_black_white, 18);
        sViewsWithIds.put(R.id.rbtn_multicolor, 19);
        sViewsWithIds.put(R.id.tv_black_white, 20);
        sViewsWithIds.put(R.id.tv_multicolor, 21);
        sViewsWithIds.put(R.id.fl_container, 22);
        sViewsWithIds.put(R.id.divider, 23);
        sViewsWithIds.put(R.id.ll_bottom, 24);
        sViewsWithIds.put(R.id.tv_eraser, 25);
        sViewsWithIds.put(R.id.tv_reset, 26);
        sViewsWithIds.put(R.id.rlv_eraser_size, 27);
        // R.id.view lands in slot 28, which the constructor passes on as viewDividerLine.
        sViewsWithIds.put(R.id.view, 28);
        sViewsWithIds.put(R.id.ll_brush_size, 29);
        // R.id.fl_seekbar lands in slot 30, which the constructor passes on as flSeekbarContainer.
        sViewsWithIds.put(R.id.fl_seekbar, 30);
        sViewsWithIds.put(R.id.seekBar, 31);
        sViewsWithIds.put(R.id.view_clear_blue_and_red_bg, 32);
        sViewsWithIds.put(R.id.seekBar_clear_red, 33);
        sViewsWithIds.put(R.id.seekBar_clear_blue, 34);
        // Slots 35 and 36 become tvClearRed and tvClearBlue in the constructor.
        sViewsWithIds.put(R.id.text_view_clear_red, 35);
        sViewsWithIds.put(R.id.text_view_clear_blue, 36);
        sViewsWithIds.put(R.id.group_clear_red_and_blue, 37);
    }
    @Nullable
    public final android.view.View.OnClickListener mResetCallback;
    @Nullable
    public final android.view.View.OnClickListener mBackCallback;
    @Nullable
    public final android.view.View.OnClickListener mRevokeCallback;
    @Nullable
    public final android.view.View.OnClickListener mSureCallback;
    @Nullable
    public final android.view.View.OnClickListener mUnrevokeCallback;
    @Nullable
    public final android.view.View.OnClickListener mEraserCallback;
    /**
     * Lazily created stubs reused across rebinds. executeBindings points each one at the current
     * presenter rather than allocating a new listener on every pass.
     */
    @Nullable
    public ClearRedAndBlueListener mClearRedAndBlueListener;
    @Nullable
    public AdjustDetailListener mAdjustDetailListener;
    @Nullable
    public SetSizeListener mSetSizeListener;
    @Nullable
    public ReverseBlackWhiteListener mReverseBlackWhiteListener;

    public EditPictureFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the slot count, the highest index used (37, the group) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot into the parent's parameter order; for example, slot 8 goes in as
     * circleSizeXLarge while slots 9 to 12 fill the other circles. The 0 passed up means no
     * observable fields are tracked, which is why onFieldChange has no cases.
     */
    public EditPictureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[9]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[10]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[11]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[12]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[8]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[16]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.SeekBar) bindings[31]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[34]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[32]
            );
        // Clears the tags used to locate the fifteen tagged views in slots 0 to 14.
        this.circleSizeHuge.setTag(null);
        this.circleSizeLarge.setTag(null);
        this.circleSizeMedium.setTag(null);
        this.circleSizeSmall.setTag(null);
        this.circleSizeXLarge.setTag(null);
        this.rootLayout.setTag(null);
        this.flEraserContainer.setTag(null);
        this.flResetContainer.setTag(null);
        this.ivBack.setTag(null);
        this.ivRevoke.setTag(null);
        this.ivUnrevoke.setTag(null);
        this.tvAdjustDetail.setTag(null);
        this.tvReverseBlackWhite.setTag(null);
        this.tvClearRedAndBlue.setTag(null);
        this.ivSure.setTag(null);
        setRootTag(root);
        // listeners
        mResetCallback = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        // The ids match the cases in _internalCallbackOnClick: 1 back, 2 sure, 3 eraser, 4 reset,
        // 5 revoke, 6 unrevoke. The reset callback just above uses id 4.
        mBackCallback = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        mRevokeCallback = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        mSureCallback = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        mUnrevokeCallback = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 6);
        mEraserCallback = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        // Sets the full-binding bit, so the first executeBindings attaches both the stubs and the
        // fixed callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the value rather than ORing into it, dropping the all-ones starting value.
            // Bit 4 alone already passes both the 0x6 and 0x4 checks in executeBindings.
            mDirtyFlags = 4L;
        }
        // Asks ViewDataBinding to run executeBindings later, so setter calls made before that run
        // are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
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
        // Unknown ids fall through to false, so a caller setting a variable this layout lacks can
        // detect it. 27 is the same id passed to notifyPropertyChanged in setClickPresenter.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.editpicture.EditPictureViewModel) variable);
        }
        else if (27 == variableId) {
            setClickPresenter((com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. Unlike setClickPresenter, it sets no dirty bit, sends no change
     * notice and requests no rebind; executeBindings never reads mViewModel.
     */
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.editpicture.EditPictureViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setClickPresenter(@Nullable com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter ClickPresenter) {
        this.mClickPresenter = ClickPresenter;
        // Bit 0x2 makes the next executeBindings rebuild the four presenter-driven listeners
        // without re-attaching the fixed callbacks, which need bit 0x4.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 27 changed, before the views are
        // actually rebound.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter running after
        // this sets new bits, which the next pass picks up rather than losing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so all four stubs are bound to the same presenter even if the field
        // changes during the pass.
        com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter clickPresenter = mClickPresenter;
        EditPictureFragmentBindingImpl.ClearRedAndBlueListener clickPresenterClearRedAndBlueAndroidViewViewOnClickListener = null;
        EditPictureFragmentBindingImpl.AdjustDetailListener clickPresenterAdjustDetailAndroidViewViewOnClickListener = null;
        EditPictureFragmentBindingImpl.SetSizeListener clickPresenterSetSizeAndroidViewViewOnClickListener = null;
        EditPictureFragmentBindingImpl.ReverseBlackWhiteListener clickPresenterReverseBlackWhiteAndroidViewViewOnClickListener = null;

        // Runs when the presenter changed (0x2) or on a full rebind (0x4). Example: right after
        // construction the flags are 4, and 4 & 6 is 4, so this runs; after setClickPresenter
        // alone they are 2, and 2 & 6 is 2, so it runs too.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null presenter, the locals stay null and the views below lose their
                // listeners. The cached stubs are left untouched, still holding the old presenter
                // but no longer attached.
                if (clickPresenter != null) {
                    // read clickPresenter::clearRedAndBlue
                    clickPresenterClearRedAndBlueAndroidViewViewOnClickListener = (((mClearRedAndBlueListener == null) ? (mClearRedAndBlueListener = new ClearRedAndBlueListener()) : mClearRedAndBlueListener).setValue(clickPresenter));
                }


                if (clickPresenter != null) {
                    // read clickPresenter::reverseBlackWhite
                    clickPresenterReverseBlackWhiteAndroidViewViewOnClickListener = (((mReverseBlackWhiteListener == null) ? (mReverseBlackWhiteListener = new ReverseBlackWhiteListener()) : mReverseBlackWhiteListener).setValue(clickPresenter));
                }


                if (clickPresenter != null) {
                    // read clickPresenter::setSize
                    clickPresenterSetSizeAndroidViewViewOnClickListener = (((mSetSizeListener == null) ? (mSetSizeListener = new SetSizeListener()) : mSetSizeListener).setValue(clickPresenter));
                }


                if (clickPresenter != null) {
                    // read clickPresenter::adjustDetail
                    clickPresenterAdjustDetailAndroidViewViewOnClickListener = (((mAdjustDetailListener == null) ? (mAdjustDetailListener = new AdjustDetailListener()) : mAdjustDetailListener).setValue(clickPresenter));
                }
        }
        // Uses the same mask as above, so the listeners computed there, including null ones, are
        // applied in the same pass.
        if ((dirtyFlags & 0x6L) != 0) {

            ((android.view.View) this.circleSizeHuge).setOnClickListener(clickPresenterSetSizeAndroidViewViewOnClickListener);
            ((android.view.View) this.circleSizeLarge).setOnClickListener(clickPresenterSetSizeAndroidViewViewOnClickListener);
            ((android.view.View) this.circleSizeMedium).setOnClickListener(clickPresenterSetSizeAndroidViewViewOnClickListener);
            ((android.view.View) this.circleSizeSmall).setOnClickListener(clickPresenterSetSizeAndroidViewViewOnClickListener);
            ((android.view.View) this.circleSizeXLarge).setOnClickListener(clickPresenterSetSizeAndroidViewViewOnClickListener);
            ((android.view.View) this.tvAdjustDetail).setOnClickListener(clickPresenterAdjustDetailAndroidViewViewOnClickListener);
            this.tvReverseBlackWhite.setOnClickListener(clickPresenterReverseBlackWhiteAndroidViewViewOnClickListener);
            this.tvClearRedAndBlue.setOnClickListener(clickPresenterClearRedAndBlueAndroidViewViewOnClickListener);
        }
        // Runs only on a full rebind. With flags of 2 from setClickPresenter, 2 & 4 is 0 and these
        // callbacks stay as they are, since they read mClickPresenter when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.flEraserContainer.setOnClickListener(mEraserCallback);
            this.flResetContainer.setOnClickListener(mResetCallback);
            this.ivBack.setOnClickListener(mBackCallback);
            this.ivRevoke.setOnClickListener(mRevokeCallback);
            this.ivUnrevoke.setOnClickListener(mUnrevokeCallback);
            this.ivSure.setOnClickListener(mSureCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        // sourceId is the number each fixed callback was built with in the constructor; any other
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickPresenter
                com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter clickPresenter = mClickPresenter;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull = false;



                // The click is ignored while no presenter is set, rather than throwing.
                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {


                    clickPresenter.back();
                }
                break;
            }
            // Ids 2 to 6 repeat case 1: read the presenter once, skip when null, then call its
            // action.
            case 2: {
                // localize variables for thread safety
                // clickPresenter
                com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter clickPresenter = mClickPresenter;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull = false;



                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {


                    clickPresenter.sure();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickPresenter
                com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter clickPresenter = mClickPresenter;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull = false;



                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {


                    clickPresenter.eraser();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickPresenter
                com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter clickPresenter = mClickPresenter;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull = false;



                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {


                    clickPresenter.reset();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickPresenter
                com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter clickPresenter = mClickPresenter;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull = false;



                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {


                    clickPresenter.revoke();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickPresenter
                com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter clickPresenter = mClickPresenter;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull = false;



                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {


                    clickPresenter.unrevoke();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class SetSizeListener implements android.view.View.OnClickListener {
        /**
         * The presenter this stub forwards to, written by setValue during executeBindings.
         */
        public com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter value;
        /**
         * Returns null for a null presenter, so executeBindings can pass the result straight to
         * setOnClickListener and clear the listener; otherwise it returns this.
         */
        public SetSizeListener setValue(com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // No null check is needed, because the stub is attached only when setValue returned
            // it, which happens only for a non-null value. The view argument lets one stub serve
            // all five size circles.
            this.value.setSize(view);
        }
    }
    /**
     * Forwards clicks to adjustDetail, with the same null contract as SetSizeListener.
     */
    public static class AdjustDetailListener implements android.view.View.OnClickListener {
        public com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter value;
        public AdjustDetailListener setValue(com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.adjustDetail(view);
        }
    }
    /**
     * Forwards clicks to reverseBlackWhite, with the same null contract as SetSizeListener.
     */
    public static class ReverseBlackWhiteListener implements android.view.View.OnClickListener {
        public com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter value;
        public ReverseBlackWhiteListener setValue(com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.reverseBlackWhite(view);
        }
    }
    /**
     * Forwards clicks to clearRedAndBlue, with the same null contract as SetSizeListener.
     */
    public static class ClearRedAndBlueListener implements android.view.View.OnClickListener {
        public com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter value;
        public ClearRedAndBlueListener setValue(com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clearRedAndBlue(view);
        }
    }
    // dirty flag: 0x2L clickPresenter changed, 0x4L all views need binding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
