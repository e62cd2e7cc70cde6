/*
 * Finds the quick-comment dialog's views, including a nested no-comment binding for an included
 * layout, and keeps that nested binding in step with this one. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the nested binding. A change reported by
 * the nested binding sets a dirty bit here. executeBindings sets nothing on this layout's own
 * views: it clears the bits and runs the nested binding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogQuickCommentFragmentBindingImpl extends DialogQuickCommentFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots, one per bindings index. The include is declared under slot 1, the touch-block
        // FrameLayout, and its binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"common_dynamic_no_comment"},
            new int[] {2},
            new int[] {com.lantalix.beautifulprinter.R.layout.common_dynamic_no_comment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_block, 3);
        sViewsWithIds.put(R.id.image_view_cancel, 4);
        sViewsWithIds.put(R.id.text_view_comment_count, 5);
        sViewsWithIds.put(R.id.view_top_line, 6);
        sViewsWithIds.put(R.id.smart_refresh_layout, 7);
        sViewsWithIds.put(R.id.recycler_view_comment, 8);
        sViewsWithIds.put(R.id.touch_block, 9);
        sViewsWithIds.put(R.id.text_view_comment, 10);
        sViewsWithIds.put(R.id.image_view_send_ignored, 11);
        sViewsWithIds.put(R.id.comment_block, 12);
        sViewsWithIds.put(R.id.view_ignored, 13);
        sViewsWithIds.put(R.id.edit_text_comment, 14);
        sViewsWithIds.put(R.id.image_view_send, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public DialogQuickCommentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array length, slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public DialogQuickCommentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[13]
            );
        // Registers the nested binding so its changes come back through onFieldChange as local
        // field 0.
        setContainedBinding(this.noCommentBinding);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.touchBlock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested binding as well makes a full rebind cover the included layout.
        noCommentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here even when no local bit is set.
        if (noCommentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 is known; any other id returns false.
        if (35 == variableId) {
            setCommentCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the count only: it sets no dirty bit and requests no rebind, so this call alone
     * triggers no binding pass.
     */
    public void setCommentCount(@Nullable java.lang.Integer CommentCount) {
        this.mCommentCount = CommentCount;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding follows the same lifecycle.
        noCommentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoComment((com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoComment(com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding NoComment, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records the nested change, and returning true reports it as handled;
                    // other field ids are left alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work, the only thing this pass does beyond clearing
        // the bits.
        executeBindingsOn(noCommentBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
