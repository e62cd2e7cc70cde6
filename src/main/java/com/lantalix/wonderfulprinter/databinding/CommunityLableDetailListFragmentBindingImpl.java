/*
 * Binds the label detail list layout, including a nested CommonDynamicNoCommentBinding, and pushes
 * the title string into the title TextView. mapBindings fills eight slots from the root, the
 * include table and the id table, and the second constructor spreads them over the base fields.
 * State flows through mDirtyFlags: setTitle, a full invalidate, or a change reported by the nested
 * binding each set their own bit. executeBindings reads and clears those bits under the lock,
 * updates the title only when its bits are set, then runs the nested binding's pending work.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.community.CommunityLabelDetailListViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CommunityLableDetailListFragmentBindingImpl extends CommunityLableDetailListFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view in slot 2, and its binding goes into slot 3, which the
        // constructor casts to CommonDynamicNoCommentBinding.
        sIncludes.setIncludes(2
            , new String[] {"common_dynamic_no_comment"}
            , new int[] {3}
            , new int[] {R.layout.common_dynamic_no_comment});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_view_back, 4);
        sViewsWithIds.put(R.id.text_view_publish, 5);
        sViewsWithIds.put(R.id.smart_refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view_dynamic, 7);
    }
    @NonNull
    public final android.widget.FrameLayout frameLayoutRoot;
    @NonNull
    public final android.widget.FrameLayout frameLayoutContainer;

    public long mDirtyFlags = -1;

    public CommunityLableDetailListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CommunityLableDetailListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Registering the nested binding makes its change notifications arrive in onFieldChange as
        // local field 0, matching the local field count of 1 passed to super.
        setContainedBinding(this.commonDynamicBinding);
        this.frameLayoutRoot = (android.widget.FrameLayout) bindings[0];
        this.frameLayoutRoot.setTag(null);
        this.frameLayoutContainer = (android.widget.FrameLayout) bindings[2];
        this.frameLayoutContainer.setTag(null);
        // textViewTitle, in slot 1, has no entry in the id table; its tag is cleared here along
        // with those of the other mapped views.
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the nested binding tied to the same lifecycle owner as this one.
        commonDynamicBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so a full rebind also refreshes the included
        // layout.
        commonDynamicBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonDynamicBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 116 and 68 are accepted; any other id returns false and leaves both fields
        // unchanged.
        if (116 == variableId) {
            setViewModel((CommunityLabelDetailListViewModel) variable);
        }
        else if (68 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommunityLabelDetailListViewModel viewModel) {
        // Stores the reference only: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read viewModel.
        this.viewModel = viewModel;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners with the same id 68 that setVariable uses for the title, then
        // schedules a rebind, which picks up the 0x4 bit.
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonDynamicBinding((com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommonDynamicBinding(com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding CommonDynamicBinding, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit; any other field id is reported as unhandled.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Title = this.title;
        // title changed or a full rebind was requested
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: after invalidateAll the flags are 0x8, and 0x8 & 0xc is nonzero, so the
            // text is set. If only the nested binding changed, the flags are 0x1, and 0x1 & 0xc is
            // 0, so the TextView is left alone.
            TextViewBindingAdapter.setText(this.textViewTitle, Title);
        }
        // This runs after the parent's own updates, so the nested layout is brought up to date in
        // the same pass.
        executeBindingsOn(commonDynamicBinding);
    }
}
