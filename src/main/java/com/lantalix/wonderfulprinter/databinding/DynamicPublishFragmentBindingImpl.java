/*
 * Implements the publish screen binding. It locates eight views, attaches three click listeners on
 * each full bind, and forwards each click to the current ViewClick handler by a numeric source id.
 * The listeners are created in the constructor and set in executeBindings only when the
 * invalidate-all bit is present. They read mViewClick at click time, so swapping the handler later
 * needs no re-attachment.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;


public class DynamicPublishFragmentBindingImpl extends DynamicPublishFragmentBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 4 to 7, and slots 0 to 3 are the tagged root, the back
        // image and two text views; that is eight slots, matching the 8 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.liner_edit_view, 6);
        sViewsWithIds.put(R.id.recycler_view_pictures, 7);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public DynamicPublishFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DynamicPublishFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 3 becomes
        // textViewAddLabel and slot 2 becomes textViewPublish. 0 local fields are declared because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.LinesEditView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags on the four views that mapBindings found by tag.
        this.rootLayout.setTag(null);
        this.imageViewBack.setTag(null);
        this.textViewAddLabel.setTag(null);
        this.textViewPublish.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        // Each listener carries this binding and a source id that _internalCallbackOnClick
        // switches on; all three must exist before invalidateAll schedules the pass that attaches
        // them.
        mCallback1 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets only 0x4, the one bit executeBindings tests, so the listeners are attached on the first
     * pass and again after any later invalidateAll.
     */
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

    /**
     * Casts and forwards ids 113 and 116; a value of the wrong type throws ClassCastException, and
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (113 == variableId) {
            setViewClick((com.lantalix.wonderfulprinter.ui.community.dynamicpublish.DynamicPublishFragment.ViewClick) variable);
        }
        else if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.community.dynamicpublish.DynamicPublishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is not tested in executeBindings. The new handler takes effect because the click
     * dispatch reads mViewClick at click time, and the bit only keeps hasPendingBindings true
     * until the next pass.
     */
    @Override
    public void setViewClick(@Nullable com.lantalix.wonderfulprinter.ui.community.dynamicpublish.DynamicPublishFragment.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.community.dynamicpublish.DynamicPublishViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Attaches listeners only on an invalidate-all pass. Example: after setViewClick alone, the
     * flags are 0x1, and 0x1 & 0x4 is 0, so the pass clears the flags and touches no view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a bit set during this
        // pass triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageViewBack.setOnClickListener(mCallback1);
            this.textViewAddLabel.setOnClickListener(mCallback3);
            this.textViewPublish.setOnClickListener(mCallback2);
        }
    }
    // click callbacks: 1 = back, 2 = publish, 3 = add new label
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Reads mViewClick into a local once per click, so the null check and the call use the
        // same handler. With no handler set, a click does nothing, and a source id outside 1 to 3
        // matches no case.
        switch(sourceId) {
        case 1: {
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;
        // viewClick
        com.lantalix.wonderfulprinter.ui.community.dynamicpublish.DynamicPublishFragment.ViewClick viewClick = mViewClick;

        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {

            viewClick.back();
        }
        break;
        }
        case 2: {
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;
        // viewClick
        com.lantalix.wonderfulprinter.ui.community.dynamicpublish.DynamicPublishFragment.ViewClick viewClick = mViewClick;

        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {

            viewClick.publish();
        }
        break;
        }
        case 3: {
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;
        // viewClick
        com.lantalix.wonderfulprinter.ui.community.dynamicpublish.DynamicPublishFragment.ViewClick viewClick = mViewClick;

        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {

            viewClick.addNewLabel();
        }
        break;
        }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
