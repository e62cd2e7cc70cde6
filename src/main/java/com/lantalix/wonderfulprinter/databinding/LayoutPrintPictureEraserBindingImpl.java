/*
 * Wires the eraser panel's five circle buttons and its revoke and unrevoke image buttons to a
 * PictureFragment.ViewClick handler. The constructor takes the eight views from the inflated tree
 * by index, makes one numbered click listener per button and calls invalidateAll, which marks
 * everything dirty and schedules a rebind. executeBindings then attaches the listeners. A click
 * reaches _internalCallbackOnClick with the listener's number and is routed to whatever handler
 * mViewClick holds at that moment, so setViewClick can swap the handler without re-attaching any
 * listener. Every method that touches mDirtyFlags does so under the object's lock.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class LayoutPrintPictureEraserBindingImpl extends LayoutPrintPictureEraserBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds all eight views, slots 0 to 7, by their view tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Attached to revokeButton. Its number, 6, selects viewClick.revoke() in
     * _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener revokeListener;
    /**
     * Attached to unrevokeButton. Its number, 7, selects the handler's unRevokhe method.
     */
    @Nullable
    public final android.view.View.OnClickListener unRevokeListener;
    /**
     * eraseListener1 to eraseListener5 carry numbers 1 to 5. All five end in eraserView with the
     * clicked view, so the handler tells the erasers apart by the View it receives.
     */
    @Nullable
    public final android.view.View.OnClickListener eraseListener4;
    @Nullable
    public final android.view.View.OnClickListener eraseListener5;
    @Nullable
    public final android.view.View.OnClickListener eraseListener2;
    @Nullable
    public final android.view.View.OnClickListener eraseListener3;
    @Nullable
    public final android.view.View.OnClickListener eraseListener1;

    public LayoutPrintPictureEraserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7: the root FrameLayout at 0, the five CircleViews at 1
        // to 5 and the two ImageViews at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutPrintPictureEraserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is tracked, which is why
        // onFieldChange only returns false.
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[2]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[3]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[4]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The lookup tags are cleared once each view is held in a field. setRootTag then marks the
        // root so the binding can be found from it.
        this.eraser1.setTag(null);
        this.eraser2.setTag(null);
        this.eraser3.setTag(null);
        this.eraser4.setTag(null);
        this.eraser5.setTag(null);
        this.revokeButton.setTag(null);
        this.unrevokeButton.setTag(null);
        this.eraserContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.revokeListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 6);
        this.unRevokeListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 7);
        this.eraseListener4 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        this.eraseListener5 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        this.eraseListener2 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        this.eraseListener3 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        this.eraseListener1 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        // This call runs last, after every listener field is set, because the rebind it schedules
        // attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It replaces any pending bits, including the
                // all-ones start value, with only the rebind-all bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true before the first binding pass, since the field starts at all ones and
            // invalidateAll leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 88 is accepted. Any other id returns false, so the caller can tell that the
        // variable does not belong to this layout.
        if (88 == variableId) {
            setViewClick((com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment.ViewClick ViewClick) {
        // Clicks read this field directly, so the new handler takes effect at the next tap even
        // though executeBindings does nothing for bit 0x1.
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the same id, 88, that setVariable checks.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so a setter running at the same
        // time leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the rebind-all bit attaches listeners. After construction the flags are 0x2, and
        // 0x2 & 0x2 is nonzero, so all seven are set. A later setViewClick leaves 0x1, and 0x1 &
        // 0x2 is 0, so nothing is re-attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.eraser1.setOnClickListener(eraseListener1);
            this.eraser2.setOnClickListener(eraseListener2);
            this.eraser3.setOnClickListener(eraseListener3);
            this.eraser4.setOnClickListener(eraseListener4);
            this.eraser5.setOnClickListener(eraseListener5);
            this.revokeButton.setOnClickListener(revokeListener);
            this.unrevokeButton.setOnClickListener(unRevokeListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;

        viewClickJavaLangObjectNull = (viewClick) != (null);
        // With no handler set, every tap is dropped without effect.
        if (viewClickJavaLangObjectNull) {

            switch(sourceId) {
                // Cases 1 to 5 make the same call. Only the View argument shows which eraser was
                // pressed.
                case 1: {
                    viewClick.eraserView(callbackArg_0);
                    break;
                }
                case 2: {
                    viewClick.eraserView(callbackArg_0);
                    break;
                }
                case 3: {
                    viewClick.eraserView(callbackArg_0);
                    break;
                }
                case 4: {
                    viewClick.eraserView(callbackArg_0);
                    break;
                }
                case 5: {
                    viewClick.eraserView(callbackArg_0);
                    break;
                }
                // Cases 6 and 7 pass no view, since revoke and unRevokhe take no argument.
                case 6: {
                    viewClick.revoke();
                    break;
                }
                case 7: {
                    viewClick.unRevokhe();
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): rebind all
    flag mapping end*/
}
