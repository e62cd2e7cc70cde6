/*
 * Binds a layout that includes a toolbar layout and shows either its list or an image depending on
 * mLoading. The included binding is registered both as local field 0 and as a contained binding.
 * Lifecycle-owner changes, invalidation, pending checks and binding passes are all forwarded to
 * it. setLoading ORs in bit 0x2 and requests a rebind. executeBindings snapshots and clears the
 * flags under the lock, updates visibility when the loading bit or full-refresh bit is set, then
 * runs the toolbar's bindings.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.LearnEveryDayFragment2;


public class FragmentEverydayLearn2BindingImpl extends FragmentEverydayLearn2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 and 2 are the list and the image, and 3 is the included
        // toolbar. setIncludes records that slot 3 is filled from the toolbar_study_plan layout
        // placed inside the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar_study_plan"},
            new int[] {3}, new int[] {R.layout.toolbar_study_plan});
        // No id table: slots 1 and 2 are found by their layout tags, which the constructor later
        // clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentEverydayLearn2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentEverydayLearn2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the toolbar binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (ToolbarStudyPlanBinding) bindings[3]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(toolbar);
        this.emptyImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // dirty flag bits: 0x1 toolbar, 0x2 loading, 0x8 everything
    public long dirtyFlags = -1L;
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the same owner to the toolbar means LiveData in the included layout is observed
        // for the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a setLoading call during this pass marks
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loading = mLoading;
        boolean loadingUnboxed = false;
        boolean inverseCast = false;

        if ((dirtyFlags & 0xaL) != 0) {
            // A null loading unboxes to false, so the list gets true and the image false. With
            // loading true, the list gets false and the image gets true.
            loadingUnboxed = ViewDataBinding.safeUnbox(loading);
            inverseCast = ViewDataBinding.safeUnbox(!loadingUnboxed);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // the list and the image take turns depending on the loading state
            bindingadapter.ViewBindingAdapter.setVisible(this.recyclerView, inverseCast);
            bindingadapter.ViewBindingAdapter.setVisible(this.emptyImage, loadingUnboxed);
        }
        // Called on every pass, whatever bits are set.
        executeBindingsOn(toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass also counts as pending here, since this binding's pass is the one
        // that runs it.
        if (toolbar.hasPendingBindings()) {
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // Invalidating the toolbar as well lets a full refresh reach the included layout.
        toolbar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the toolbar registered through the constructor's local field count of
                // 1; other field ids are ignored.
                return onToolbarChanged((ToolbarStudyPlanBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(ToolbarStudyPlanBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true. Any other property change on the
            // toolbar is reported as not handled.
            case 0:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 routes to setLoading, which notifies under the same id, and 1 only stores the
        // fragment. Other ids return false.
        if (36 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (1 == variableId) {
            setFragment((LearnEveryDayFragment2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setFragment(@Nullable LearnEveryDayFragment2 Fragment) {
        // Only stored; no bit is set and no rebind is requested.
        this.mFragment = Fragment;
    }
}
