/*
 * Builds the search tutorial binding and drives the included error-view binding alongside it.
 * sIncludes tells mapBindings that the root hosts include_error_view in slot 1, so the 8-slot
 * array holds the root, that nested binding and six id-mapped views. Invalidation, rebinds, the
 * lifecycle owner and pending checks are all forwarded to the included binding. A change it
 * reports as local field 0 sets a dirty bit here.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantalix.beautifulprinter.R;

public class FragmentSearchTutorialBindingImpl extends FragmentSearchTutorialBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: the root at 0, the include at 1 and the id-mapped views at 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Index 0 names the view holding the include, which is the root. The tag, slot and layout
        // arrays run in parallel, so each include needs one entry in all three.
        sIncludes.setIncludes(
            0, new String[] {"include_error_view"}, new int[] {1}, new int[] {R.layout.include_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_title_bar, 2);
        sViewsWithIds.put(R.id.view_top_line, 3);
        sViewsWithIds.put(R.id.image_view_back, 4);
        sViewsWithIds.put(R.id.edit_text_search, 5);
        sViewsWithIds.put(R.id.common_web_view, 6);
        sViewsWithIds.put(R.id.recycle_view_tutorial, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout constraintRoot;

    public FragmentSearchTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentSearchTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, and onFieldChange treats field 0
        // as the included binding.
        super(bindingComponent, root, 1
            , (com.lantalix.wonderfulprinter.widget.CommonWebView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (com.lantalix.wonderfulprinter.databinding.IncludeErrorViewBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Registers this binding as the container of the included one. It must run after super has
        // assigned includeErrorView.
        setContainedBinding(includeErrorView);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle owner as this one.
        this.includeErrorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set here, while 0x1 is the bit that changes in the included binding set.
                // The include is invalidated as well, so both have pending work.
                mDirtyFlags = 0x4L;
        }
        this.includeErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested binding is run on every rebind of this one, after this binding's own flags
        // are cleared.
        ViewDataBinding.executeBindingsOn(this.includeErrorView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller waiting on this
        // binding also waits for the include.
        if (this.includeErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 116 is stored, with its value cast to SearchTutorialViewModel. Any other id
        // returns false.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.homepage.search.SearchTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.homepage.search.SearchTutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included error-view binding, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onErrorViewChanged((IncludeErrorViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onErrorViewChanged(IncludeErrorViewBinding ErrorView, int fieldId) {
        switch (fieldId) {
            // For fieldId 0, flags that were 0 become 0x1 and true is returned, so a rebind
            // follows. Any other fieldId leaves the flags unchanged and returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
