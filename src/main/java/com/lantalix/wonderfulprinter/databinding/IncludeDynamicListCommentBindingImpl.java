/*
 * Gives the comment preview include its view references without binding any data. The four text
 * views are found by id, and the container is the only view whose tag is cleared. The dirty mask
 * only records whether a pass is pending, and executeBindings simply clears it.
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

import com.lantalix.beautifulprinter.R;

public class IncludeDynamicListCommentBindingImpl extends IncludeDynamicListCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_view_comment_count, 1);
        sViewsWithIds.put(R.id.text_view_comment_one, 2);
        sViewsWithIds.put(R.id.text_view_comment_two, 3);
        sViewsWithIds.put(R.id.text_view_comment_user, 4);
    }

    /**
     * Starts at -1 and becomes 0x1 through invalidateAll in the constructor, so hasPendingBindings
     * is true until the first executeBindings.
     */
    public long dirtyFlags = -1;


    public IncludeDynamicListCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the layout at 0 and the four id-mapped text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public IncludeDynamicListCommentBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // With local field count 0, nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // this layout binds no variables, so only the dirty flags are cleared
    @Override
    public void
    executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it just marks a pass as pending for hasPendingBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
