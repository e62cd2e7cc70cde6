/*
 * Implements the KnowsLib home binding by mapping six view slots, wrapping the two ViewStub slots
 * in ViewStubProxy objects and tying them to this binding. It has no variables and observes no
 * fields. executeBindings clears the flags and then runs the pending bindings of whichever stub
 * layouts have already been inflated.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class FragmentKnowsLibHomeBindingImpl extends FragmentKnowsLibHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 come from view ids. Slot 0, the root FrameLayout, is located through its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.image_view_back, 2);
        sViewsWithIds.put(R.id.text_view_grades, 3);
        sViewsWithIds.put(R.id.no_grades_container, 4);
        sViewsWithIds.put(R.id.has_grades_container, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentKnowsLibHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentKnowsLibHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (android.widget.ImageView) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Links the stub proxy to this binding, so a layout inflated from the stub later is
        // attached to it as a child binding; the same is done for the other stub below.
        this.hasGradesContainer.setContainingBinding(this);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that was used to locate the root.
        this.rootLayout.setTag(null);
        this.noGradesContainer.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // only inflated stubs carry a binding to execute
        if (hasGradesContainer.getBinding() != null) {
            // Runs the child binding's pending work now, keeping it in step with this pass.
            executeBindingsOn(hasGradesContainer.getBinding());
        }
        if (noGradesContainer.getBinding() != null) {
            executeBindingsOn(noGradesContainer.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag; it lets hasPendingBindings and the rebind request see work
            // to do.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

}
