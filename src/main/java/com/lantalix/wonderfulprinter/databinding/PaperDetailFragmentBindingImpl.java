/*
 * Wires the paper detail layout to a PaperDetailFragment.ViewClick handler. mapBindings fills a
 * 16-slot array, and the constructor hands 13 views to the superclass, keeps three more TextViews
 * and creates four click listeners, each built with a source id. executeBindings attaches those
 * listeners once the invalidate-all bit 0x4 is set. Each click then goes through
 * _internalCallbackOnClick, which calls delete, downLoad, replay or share on whatever handler
 * mViewClick holds at that moment. The view model is only stored and drives no view.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class PaperDetailFragmentBindingImpl extends PaperDetailFragmentBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views fill slots 5 to 15. Slots 0 to 4 hold bottomContainer and the four click
        // targets, none of which has an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.content_container, 6);
        sViewsWithIds.put(R.id.image_view_top, 7);
        sViewsWithIds.put(R.id.paper_content, 8);
        sViewsWithIds.put(R.id.text_view_from_name, 9);
        sViewsWithIds.put(R.id.text_view_to_name, 10);
        sViewsWithIds.put(R.id.text_view_time, 11);
        sViewsWithIds.put(R.id.image_view_aircraft, 12);
        sViewsWithIds.put(R.id.view_dividing_line, 13);
        sViewsWithIds.put(R.id.image_view_paper, 14);
        sViewsWithIds.put(R.id.bottom_container, 15);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView4;
    @Nullable
    public final android.view.View.OnClickListener replayClickListener;
    @Nullable
    public final android.view.View.OnClickListener shareClickListener;
    @Nullable
    public final android.view.View.OnClickListener deleteClickListener;
    @Nullable
    public final android.view.View.OnClickListener downLoadClickListener;

    public PaperDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, covering slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public PaperDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (com.github.piasy.biv.view.BigImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[5]
            , (android.view.View) bindings[13]
            );
        // Clears the tags of the five views this class keeps, the four click targets and
        // bottomContainer, once they are mapped.
        this.deleteText.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.bottomContainer.setTag(null);
        setRootTag(root);
        // listeners
        replayClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        shareClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        deleteClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        downLoadClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        // Sets the flags to 0x4 so that the first executeBindings attaches all four listeners.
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
            // Id 116 takes a PaperDetailViewModel and id 25 a ViewClick. A value of the wrong type
            // throws ClassCastException at the cast, and any other id returns false so the caller
            // knows it was not consumed.
            if (116 == variableId) {
                setViewModel((com.lantalix.wonderfulprinter.ui.conveypaper.PaperDetailViewModel) variable);
            }
            else if (25 == variableId) {
                setViewClick((com.lantalix.wonderfulprinter.ui.conveypaper.PaperDetailFragment.ViewClick) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.lantalix.wonderfulprinter.ui.conveypaper.PaperDetailFragment.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x2 records the new handler; listeners are not reattached for it, because each
            // click reads mViewClick afresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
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
        // Listeners follow the source ids, not the field names: deleteText leads to replay,
        // mboundView1 to delete, mboundView2 to downLoad and mboundView4 to share. Example: a tap
        // on mboundView2 reaches downLoadClickListener, built with id 2, and ends in case 2 below.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteText.setOnClickListener(replayClickListener);
            this.mboundView1.setOnClickListener(deleteClickListener);
            this.mboundView2.setOnClickListener(downLoadClickListener);
            this.mboundView4.setOnClickListener(shareClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId picks the ViewClick method. An id outside 1 to 4 matches no case and does
        // nothing, and so does any click while mViewClick is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lantalix.wonderfulprinter.ui.conveypaper.PaperDetailFragment.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.delete();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lantalix.wonderfulprinter.ui.conveypaper.PaperDetailFragment.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.downLoad();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.lantalix.wonderfulprinter.ui.conveypaper.PaperDetailFragment.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.replay();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.lantalix.wonderfulprinter.ui.conveypaper.PaperDetailFragment.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.share();
                }
                break;
            }
        }
    }

    /**
     * Only stores the model: it sets no dirty bit (the flag map lists 0x1 for it), sends no
     * property notification and requests no rebind.
     */
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.conveypaper.PaperDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewClick
        flag 2 (0x4L): null
    flag mapping end*/
}
