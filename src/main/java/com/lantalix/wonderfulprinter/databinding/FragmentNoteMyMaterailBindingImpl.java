/*
 * Binds this layout: the constructor maps views into a 10-slot array, setVariable routes a click
 * listener or a view model to its setter, and executeBindings applies the dirty bits. Only the
 * listener reaches views: one lazily created ClickHandler forwards clicks from the back image and
 * both text views. The view model is stored, but it sets no dirty bit and no pass reads it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class FragmentNoteMyMaterailBindingImpl extends FragmentNoteMyMaterailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        // Slots 4 to 9 are found by id; slots 0 to 3 are the tagged root, the back image and the
        // two text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.smart_refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.container_filter, 7);
        sViewsWithIds.put(R.id.recycler_view_filter, 8);
        sViewsWithIds.put(R.id.view_outside, 9);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Created on the first pass with a non-null listener and reused afterwards, so the three views
     * share one instance.
     */
    public FragmentNoteMyMaterailBindingImpl.ClickHandler clickHandler;

    public FragmentNoteMyMaterailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentNoteMyMaterailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, so onFieldChange returns false; slot
        // 3 becomes tvLeft and slot 2 becomes tvRight.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        // Clears the tags that were used to find these views during mapping.
        this.ivBack.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit 0x4 is part of the 0x5 mask, so the first pass attaches whatever
            // listener is set by then.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 goes to setClickListener and id 116 to setViewModel; other ids return false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (28 == variableId) {
            setClickListener((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) variable);
        }
        else if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.editpaper.EditPaperMyMaterialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, notifies property 28 and requests a rebind, so the new listener
     * reaches the views on the next pass.
     */
    @Override
    public void setClickListener(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copied and zeroed under the lock, so a setter that runs meanwhile marks the next pass
        // instead of losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener listener = mListener;
        // Left null when the listener is null, so the click listeners of the three views are
        // removed.
        android.view.View.OnClickListener listenerToolbarBackJavaLangObjectAndroidViewViewToolbarMenuJavaLangObjectAndroidViewViewToolbarCountJavaLangObjectAndroidViewViewOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x5 means bit 0x1 (listener) or the full-rebind bit 0x4. For example,
        // setClickListener(null) sets 0x1, the handler is skipped, and all three views get a null
        // click listener.
        if ((dirtyFlags & 0x5L) != 0) {
                if (listener != null) {
                    listenerToolbarBackJavaLangObjectAndroidViewViewToolbarMenuJavaLangObjectAndroidViewViewToolbarCountJavaLangObjectAndroidViewViewOnClickAndroidViewViewOnClickListener = ((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setListener(listener);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivBack.setOnClickListener(listenerToolbarBackJavaLangObjectAndroidViewViewToolbarMenuJavaLangObjectAndroidViewViewToolbarCountJavaLangObjectAndroidViewViewOnClickAndroidViewViewOnClickListener);
            this.tvLeft.setOnClickListener(listenerToolbarBackJavaLangObjectAndroidViewViewToolbarMenuJavaLangObjectAndroidViewViewToolbarCountJavaLangObjectAndroidViewViewOnClickAndroidViewViewOnClickListener);
            this.tvRight.setOnClickListener(listenerToolbarBackJavaLangObjectAndroidViewViewToolbarMenuJavaLangObjectAndroidViewViewToolbarCountJavaLangObjectAndroidViewViewOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapts a DebouncedClickListener to View.OnClickListener. setListener returns null for a null
     * value, so its result can go straight to a view, and onClick forwards the clicked view.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        public com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener listener;
        public FragmentNoteMyMaterailBindingImpl.ClickHandler setListener(com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener value) {
            this.listener = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    /**
     * Stores only: it sets no dirty bit and requests no rebind, and executeBindings never reads
     * mViewModel.
     */
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.editpaper.EditPaperMyMaterialViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    // bit 0: listener, bit 2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
