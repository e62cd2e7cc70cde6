/*
 * Connects seven clickable views of the rotate-image layout to one RotateImageActivity.ViewClick
 * handler. The constructor maps the inflated tree into a bindings array, takes each view from its
 * slot, and creates one callback listener per source id from 1 to 7. It then marks the binding
 * dirty. The first executeBindings attaches the listeners, and each click returns through
 * _internalCallbackOnClick. That method reads mViewClick at click time, so a handler set later
 * still receives clicks.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.printpiture.RotateImageActivity;


public class ActivityRotateImageBindingImpl extends ActivityRotateImageBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 8 is the only slot mapped through a view id; slots 0 to 7 are read by the
        // constructor and have their tags cleared there.
        sViewsWithIds.put(R.id.crop_img_view, 8);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout rotateLeftLayout;
    @NonNull
    public final RelativeLayout rotateRightLayout;
    @NonNull
    public final RelativeLayout verticalMirrorLayout;
    @NonNull
    public final RelativeLayout horizontalMirrorLayout;
    /**
     * Each listener carries a fixed source id, and _internalCallbackOnClick switches on it, so the
     * ids must match the cases there.
     */
    @Nullable
    public final android.view.View.OnClickListener sureListener;
    @Nullable
    public final android.view.View.OnClickListener cancelListener;
    @Nullable
    public final android.view.View.OnClickListener resetListener;
    @Nullable
    public final android.view.View.OnClickListener verticalMirrorListener;
    @Nullable
    public final android.view.View.OnClickListener horizontalMirrorListener;
    @Nullable
    public final android.view.View.OnClickListener rotateLeftListener;
    @Nullable
    public final android.view.View.OnClickListener rotateRightListener;

    public ActivityRotateImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine entries, indices 0 to 8, which covers the highest slot, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityRotateImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent's parameter order: slot 8 is crop, 5 is cancel, 7 is
        // sure and 6 is reset.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            );
        this.cancelView.setTag(null);
        this.sureView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rotateLeftLayout = (RelativeLayout) bindings[1];
        this.rotateLeftLayout.setTag(null);
        this.rotateRightLayout = (RelativeLayout) bindings[2];
        this.rotateRightLayout.setTag(null);
        this.verticalMirrorLayout = (RelativeLayout) bindings[3];
        this.verticalMirrorLayout.setTag(null);
        this.horizontalMirrorLayout = (RelativeLayout) bindings[4];
        this.horizontalMirrorLayout.setTag(null);
        this.resetView.setTag(null);
        setRootTag(root);
        // listeners
        this.sureListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 7);
        this.cancelListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        this.resetListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 6);
        this.verticalMirrorListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        this.horizontalMirrorListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        this.rotateLeftListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        this.rotateRightListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        // This sets the listener bit and schedules the first bind, so the listeners are attached
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only bit executeBindings tests. setViewClick raises 0x1, so changing
            // the handler does not re-attach the listeners. Clicks still reach the new handler
            // because it is read on each click.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local field count 0), so no change ever needs handling.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so flags raised during the view
            // updates below start a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the snapshot is 0x4, so 0x4 & 0x4 is nonzero and all seven
        // listeners are set. After setViewClick alone the snapshot is 0x1, the test fails, and the
        // views stay as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelView.setOnClickListener(cancelListener);
            this.sureView.setOnClickListener(sureListener);
            this.rotateLeftLayout.setOnClickListener(rotateLeftListener);
            this.rotateRightLayout.setOnClickListener(rotateRightListener);
            this.verticalMirrorLayout.setOnClickListener(verticalMirrorListener);
            this.horizontalMirrorLayout.setOnClickListener(horizontalMirrorListener);
            this.resetView.setOnClickListener(resetListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        final com.lantalix.wonderfulprinter.ui.printpiture.RotateImageActivity.ViewClick viewClick = mViewClick;
        boolean viewClickJavaLangObjectNull = false;
        // viewClick != null
        viewClickJavaLangObjectNull = (viewClick) != (null);
        // When the handler is null, every case does nothing. An unknown source id matches no case
        // and has no effect.
        switch(sourceId) {
            case 1: {
                if (viewClickJavaLangObjectNull) {
                    viewClick.rotateLeft();
                }
                break;
            }
            case 2: {
                if (viewClickJavaLangObjectNull) {
                    viewClick.rotateRight();
                }
                break;
            }
            case 3: {
                if (viewClickJavaLangObjectNull) {
                    viewClick.verticalMirror();
                }
                break;
            }
            case 4: {
                if (viewClickJavaLangObjectNull) {
                    viewClick.horizontalMirror();
                }
                break;
            }
            case 5: {
                if (viewClickJavaLangObjectNull) {
                    viewClick.cancel();
                }
                break;
            }
            case 6: {
                if (viewClickJavaLangObjectNull) {
                    viewClick.reset();
                }
                break;
            }
            case 7: {
                if (viewClickJavaLangObjectNull) {
                    viewClick.sure();
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 25 routes to setViewClick, the same id that setViewClick notifies, and id 5 routes to
        // setActivity. Any other id returns false.
        if (25 == variableId) {
            setViewClick((com.lantalix.wonderfulprinter.ui.printpiture.RotateImageActivity.ViewClick) variable);
        }
        else if (5 == variableId) {
            setActivity((RotateImageActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
        /**
         * This only stores the value: no dirty bit is raised and no rebind is requested, since
         * executeBindings never reads it.
         */
        public void setActivity(@Nullable RotateImageActivity Activity) {
        this.mActivity = Activity;
    }
        @Override
    public void setViewClick(@Nullable RotateImageActivity.ViewClick ViewClick) {
        // The field is written before the rebind request, so the next click already sees the new
        // handler.
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
