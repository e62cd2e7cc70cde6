/*
 * Builds the picture-viewing binding from an inflated view tree. The two-argument constructor
 * collects the views into an Object array through mapBindings, and the three-argument constructor
 * casts the array slots into the typed fields. With no variables, a single dirty flag is the only
 * state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.photoview.PhotoView;
import com.lantalix.beautifulprinter.R;

public class ActivityLookWebviewPictureBindingImpl extends ActivityLookWebviewPictureBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // four ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_view, 1);
        sViewsWithIds.put(R.id.img_collect, 2);
        sViewsWithIds.put(R.id.img_print, 3);
        sViewsWithIds.put(R.id.img_save, 4);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1, so the binding already counts as pending before the constructor's
     * invalidateAll sets it to 1. Any nonzero value means a rebind is due.
     */
    public long dirtyFlags = -1;

    public ActivityLookWebviewPictureBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        // The slot count of 5 covers the root at index 0 plus the four id entries at 1 to 4. The
        // array is then handed to the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityLookWebviewPictureBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The superclass takes collect, print, save, then the photo view, so slots 2, 3, 4 and 1
        // are passed in that order rather than by index.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (PhotoView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the view
        // itself.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so running the bindings amounts to clearing the flag
                // under the same lock that invalidateAll uses.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }    



    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(
        int variableId,
        @Nullable Object variable) {
        
        return true;
    }

}
