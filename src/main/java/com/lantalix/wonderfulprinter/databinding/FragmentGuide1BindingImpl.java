/*
 * Binds the first guide page's layout to a DebouncedClickListener. The constructor maps six views,
 * clears the tags of the bound ones and marks everything dirty. setClickHandler raises bit 0x1 and
 * schedules executeBindings. That pass takes the flags under the lock, wraps the handler in a
 * reused ClickHandlerListener and attaches it to imageView and tvAction, or detaches both when the
 * handler is null.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public class FragmentGuide1BindingImpl extends FragmentGuide1Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title, description and animation view are placed by id at slots 3 to 5. imageView and
        // tvAction come from slots 2 and 1, and the root from slot 0.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.animation_view, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public ClickHandlerListener mClickListener;

    public FragmentGuide1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentGuide1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first rebind runs the listener branch even before any
        // handler is set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingVariable) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object boundVariable)  {
        // 28 is the only id accepted; any other id returns false.
        if (28 == variableId) {
            setClickHandler((DebouncedClickListener) boundVariable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable DebouncedClickListener ClickHandler) {
        // Stored before the bit is raised, so executeBindings reads the new handler.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public static class ClickHandlerListener implements android.view.View.OnClickListener{
        public DebouncedClickListener value;
        public ClickHandlerListener setValue(DebouncedClickListener value) {
            this.value = value;
            // A null handler yields a null listener, which clears the views' click listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DebouncedClickListener clickHandler = this.mClickHandler;
        android.view.View.OnClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // 0x3 covers a handler change (0x1) and a full rebind (0x2). After setClickHandler the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the listener is re-pointed.
        if ((dirtyFlags & 0x3L) != 0 && clickHandlerJavaLangObjectNull) {


            if (mClickListener == null) {
                mClickListener = new ClickHandlerListener();
            }
            clickHandlerOnClickAndroidViewViewOnClickListener = mClickListener.setValue(clickHandler);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener instance, and the handler receives the clicked view as
            // its argument.
            this.imageView.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvAction.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty bits: 0x1L clickHandler changed, 0x2L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
