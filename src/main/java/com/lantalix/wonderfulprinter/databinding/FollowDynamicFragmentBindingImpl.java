package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.community.FollowDynamicViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the followed-users feed screen. It maps six slots, passes four to the base class and keeps
 * the two FrameLayouts in this subclass. It observes the included no-comment binding as local
 * field 0. Setting the view model only stores it, and executeBindings reads no view-model value;
 * it clears the flags and runs the child's bindings. The constructor ends with invalidateAll,
 * which sets the full-rebind flag 0x4 and invalidates the child.
 */
public class FollowDynamicFragmentBindingImpl extends FollowDynamicFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 holds the root FrameLayout and slot 1 holds the container that the include sits
        // in. Slot 2 holds the included binding, and slots 3 to 5 hold the refresh layout, the
        // list and the login text, found by id.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1, new String[]{"common_dynamic_no_comment"}, new int[]{2}, new int[]{R.layout.common_dynamic_no_comment});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.smart_refresh_layout, 3);
        viewsWithIds.put(R.id.recycler_view_dynamic, 4);
        viewsWithIds.put(R.id.text_view_login, 5);
    }
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final FrameLayout noCommentContainer;

    public FollowDynamicFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public FollowDynamicFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CommonDynamicNoCommentBinding) bindings[2]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (TextView) bindings[5]
            );
        setContainedBinding(noCommentBinding);
        // Both FrameLayouts are kept here because the base class constructor takes only the other
        // four slots.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.noCommentContainer = (FrameLayout) bindings[1];
        this.noCommentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.noCommentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 116 is the same variable id used by the other screens' setVariable for their view model.
        // Any other id returns false.
        if (116 == variableId) {
            setViewModel((FollowDynamicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FollowDynamicViewModel ViewModel) {
        // Only stores the reference. No view here is bound to a view-model value, so no dirty flag
        // is marked and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(noCommentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noCommentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind flag here is 0x4. The assignment drops any pending 0x1.
            mDirtyFlags = 0x4L;
        }
        noCommentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoComment((CommonDynamicNoCommentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoComment(CommonDynamicNoCommentBinding NoComment, int fieldId) {
        // Only field id 0 of the included binding marks 0x1 and returns true.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    // 0x1: no-comment binding changed, 0x4: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
