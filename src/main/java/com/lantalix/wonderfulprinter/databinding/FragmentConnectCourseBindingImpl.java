/*
 * Finds three views of its layout through an id table and passes them to the base class.
 * mapBindings fills a four-slot array with the root LinearLayout at slot 0. The constructor then
 * tags the root and marks the binding dirty. The lock-guarded dirty flag word is the only state:
 * set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public class FragmentConnectCourseBindingImpl extends FragmentConnectCourseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar takes slot 1, the image 2 and the text 3; slot 0 is left for the root.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.image_view_video, 2);
        sViewsWithIds.put(R.id.text_view_course, 3);
    }
    // views

    @NonNull
    public final LinearLayout rootLayout;

    public FragmentConnectCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: three ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentConnectCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the image comes from slot 2, the text from 3 and
        // the title bar from 1.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[2]
                , (TextView) bindings[3]
                , (CommonTitleBar) bindings[1]
        );
        // The layout's root must be a LinearLayout, or this cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Runs after all fields are set; it sets the flags to 0x1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound, a rebind only clears the flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The all-ones start value is replaced in the constructor; any nonzero value means
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, yet every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
