/*
 * Binds the wrong-analysis empty layout, which has no variables. mapBindings collects a 10-slot
 * array in one walk of the view tree: the root ConstraintLayout goes in slot 0, and slots 1–9 hold
 * the views whose ids sViewsWithIds maps, from tv_wrong_count at 1 to fl_search_issue at 9. The
 * second constructor hands these to the superclass. Afterwards the single dirty bit is set by
 * invalidateAll and cleared by executeBindings without any view update.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.lantalix.beautifulprinter.R;

public class LayoutWrongAnalysisEmptyBindingImpl extends LayoutWrongAnalysisEmptyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_wrong_count, 1);
        sViewsWithIds.put(R.id.tv_divider, 2);
        sViewsWithIds.put(R.id.tv_all_count, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
        sViewsWithIds.put(R.id.tv_add_more_hint, 5);
        sViewsWithIds.put(R.id.round_view_take_issue, 6);
        sViewsWithIds.put(R.id.fl_take_issue, 7);
        sViewsWithIds.put(R.id.round_view_search_issue, 8);
        sViewsWithIds.put(R.id.fl_search_issue, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutWrongAnalysisEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LayoutWrongAnalysisEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in superclass parameter order, so slots are read out of sequence:
        // fl_search_issue (slot 9) comes first and tv_wrong_count (slot 1) comes last. Swapping
        // two TextView slots would still compile and run, but it would bind the wrong views.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[7]
            , (RoundRectView) bindings[8]
            , (RoundRectView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it, then setRootTag stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object value)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
