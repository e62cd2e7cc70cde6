/*
 * Binds the material picture detail layout and wires one DebouncedClickListener to the back,
 * download, edit, rotate and crop buttons. setClickHandler stores the handler, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. When either bit is set, executeBindings
 * wraps the handler in a reusable ClickDelegate and gives that same listener to all five buttons,
 * or clears them all if the handler is null. The handler receives the tapped view, so it has to
 * tell the buttons apart itself.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public class FragmentMaterialPictureDetailsBindingImpl extends FragmentMaterialPictureDetailsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.iv_content_pic, 7);
        sViewsWithIds.put(R.id.bottom_view, 8);
    }
    /**
     * Created on the first bind that has a non-null handler and reused afterwards; later binds
     * only swap the handler it forwards to.
     */
    public ClickDelegate clickDelegate;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentMaterialPictureDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentMaterialPictureDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five buttons come from slots 1 to 5; slot 0 becomes rootLayout below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.luck.picture.lib.photoview.PhotoView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.backButton.setTag(null);
        this.downloadButton.setTag(null);
        this.editButton.setTag(null);
        this.rotateButton.setTag(null);
        this.cropButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 28 is accepted; any other id returns false.
        if (28 == variableId) {
            setClickHandler((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable DebouncedClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebouncedClickListener clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;
        android.view.View.OnClickListener clickHandlerBackButtonAndroidViewViewOnClickListener = null;

        // The null check runs on every pass, but its result matters only when a bit in mask 0x3 is
        // set.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if ((dirtyFlags & 0x3L) != 0 && clickHandlerJavaLangObjectNull) {
            if (clickDelegate == null) {
                clickDelegate = new ClickDelegate();
            }
            // For a non-null handler, bind returns the delegate itself, so all five buttons share
            // one listener object.
            clickHandlerBackButtonAndroidViewViewOnClickListener = clickDelegate.bind(clickHandler);
        }
        // With a null handler the local is still null here, so this removes the listener from all
        // five buttons.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(clickHandlerBackButtonAndroidViewViewOnClickListener);
            this.downloadButton.setOnClickListener(clickHandlerBackButtonAndroidViewViewOnClickListener);
            this.editButton.setOnClickListener(clickHandlerBackButtonAndroidViewViewOnClickListener);
            this.rotateButton.setOnClickListener(clickHandlerBackButtonAndroidViewViewOnClickListener);
            this.cropButton.setOnClickListener(clickHandlerBackButtonAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapts a DebouncedClickListener to View.OnClickListener by forwarding each tap; its value
     * can be changed in place between binds.
     */
    public static class ClickDelegate implements android.view.View.OnClickListener {
        public DebouncedClickListener value;
        public ClickDelegate bind(DebouncedClickListener value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler most recently passed to bind.
            this.value.onClick(arg0); 
        }
    }
}
