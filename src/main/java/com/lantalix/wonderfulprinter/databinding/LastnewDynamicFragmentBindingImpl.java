/*
 * Binds a layout made of a root frame and an inner frame, where the inner frame holds an included
 * common_dynamic_no_comment layout; a refresh layout and a list are found by id. The binding
 * observes one object, the included binding, and forwards invalidation, pending-work checks,
 * lifecycle owner and bind runs to it. mDirtyFlags is guarded by locking on the binding.
 * invalidateAll and field changes set bits, requestRebind schedules work, and executeBindings
 * clears the bits and binds the included layout. The two-argument constructor maps the views, and
 * the three-argument one then casts them into fields.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.community.LastnewDynamicViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LastnewDynamicFragmentBindingImpl extends LastnewDynamicFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots in all. Slot 1, the inner frame, owns one include, and that
        // include's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"common_dynamic_no_comment"},
            new int[] {2},
            new int[] {R.layout.common_dynamic_no_comment});
        // Views found by id take slots 3 and 4, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view_dynamic, 4);
    }
    @NonNull
    public final FrameLayout boundViewOne;
    @NonNull
    public final FrameLayout boundViewTwo;

    public LastnewDynamicFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a five-slot array: slots 0 and 1 are the frames,
        // 2 is the included binding, 3 is the refresh layout and 4 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LastnewDynamicFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CommonDynamicNoCommentBinding) bindings[2]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            );
        // Registers the included binding as local field 0, so its changes arrive in onFieldChange.
        setContainedBinding(commonDynamicNoComment);
        this.boundViewOne = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.boundViewOne.setTag(null);
        this.boundViewTwo = (FrameLayout) bindings[1];
        this.boundViewTwo.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh. The included binding is invalidated as well, so
                // both bind on the next pass.
                mDirtyFlags = 0x4L;
        }
        commonDynamicNoComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (commonDynamicNoComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 116 is handled, and it goes to setViewModel. Any other id returns false, so the
        // caller knows the variable was not taken.
        if (116 == variableId) {
            setViewModel((LastnewDynamicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LastnewDynamicViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both observe under one lifecycle.
        commonDynamicNoComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localiFieldId, Object object, int fieldId) {
        switch (localiFieldId) {
            case 0 :
                // Local field 0 is the included binding registered in the constructor. Any other
                // local id falls through and returns false.
                return onChangeCommonDynamicNoComment((CommonDynamicNoCommentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommonDynamicNoComment(CommonDynamicNoCommentBinding CommonDynamicNoComment, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. For example, fieldId 5 leaves the flags
        // as they were and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are zeroed before the included binding runs, so a change that arrives
            // during that run sets fresh bits and triggers a later bind.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(commonDynamicNoComment);
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
