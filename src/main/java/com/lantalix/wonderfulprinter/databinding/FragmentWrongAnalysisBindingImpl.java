/*
 * Binds a fragment layout that holds two included sub-layouts, an empty-state layout and an
 * analysis layout. It maps the inflated view tree into a 34-slot array and hands the typed views
 * to the parent class. It declares no variables of its own, so all of its rebinding work is
 * forwarding. executeBindings clears its flags and then runs both child bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also pass through to both children, and a change
 * reported by either child sets a bit in mDirtyFlags under the object lock.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.CircleView;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.PieView;

public class FragmentWrongAnalysisBindingImpl extends FragmentWrongAnalysisBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 34 slots are laid out as follows: index 0 is the root, 1 and 2 are tagged container
        // views, 3 and 4 hold the included bindings, and 5 to 33 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The FrameLayout at slot 1 contains the layout_wrong_analysis_empty include, whose
        // binding is stored at index 3. The next line places layout_analysis inside slot 2, with
        // its binding at index 4.
        sIncludes.setIncludes(1, new String[] {"layout_wrong_analysis_empty"}, new int[] {3}, new int[] {R.layout.layout_wrong_analysis_empty});
        sIncludes.setIncludes(2, new String[] {"layout_analysis"}, new int[] {4}, new int[] {R.layout.layout_analysis});
        // Maps each view id to its slot. The constructor casts each slot to a fixed view type, so
        // if an id is put on a view of a different type, that cast throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.img_banner, 6);
        sViewsWithIds.put(R.id.ll, 7);
        sViewsWithIds.put(R.id.tv_grade_name, 8);
        sViewsWithIds.put(R.id.tv_issue_count, 9);
        sViewsWithIds.put(R.id.tv_hint_end, 10);
        sViewsWithIds.put(R.id.tv_rank, 11);
        sViewsWithIds.put(R.id.rclv_subject, 12);
        sViewsWithIds.put(R.id.ll_wrong_book_empty, 13);
        sViewsWithIds.put(R.id.tv_wrong_analysis, 14);
        sViewsWithIds.put(R.id.fl_wrong_cause, 15);
        sViewsWithIds.put(R.id.pie_view, 16);
        sViewsWithIds.put(R.id.ll_wrong_cause_one, 17);
        sViewsWithIds.put(R.id.circle_one, 18);
        sViewsWithIds.put(R.id.tv_cause_one, 19);
        sViewsWithIds.put(R.id.tv_count_one, 20);
        sViewsWithIds.put(R.id.ll_wrong_cause_two, 21);
        sViewsWithIds.put(R.id.circle_two, 22);
        sViewsWithIds.put(R.id.tv_cause_two, 23);
        sViewsWithIds.put(R.id.tv_count_two, 24);
        sViewsWithIds.put(R.id.ll_wrong_cause_three, 25);
        sViewsWithIds.put(R.id.circle_three, 26);
        sViewsWithIds.put(R.id.tv_cause_three, 27);
        sViewsWithIds.put(R.id.tv_count_three, 28);
        sViewsWithIds.put(R.id.ll_wrong_cause_four, 29);
        sViewsWithIds.put(R.id.circle_four, 30);
        sViewsWithIds.put(R.id.tv_cause_four, 31);
        sViewsWithIds.put(R.id.tv_count_four, 32);
        sViewsWithIds.put(R.id.btn_share, 33);
    }
    /**
     * Slot 0, the layout root, is kept here because the parent constructor does not receive it.
     */
    @NonNull
    public final ConstraintLayout rootLayout3;
    /**
     * The FrameLayout at slot 1 that hosts the empty-state include.
     */
    @NonNull
    public final FrameLayout mboundView1;

    public FragmentWrongAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 34-entry array using sIncludes and sViewsWithIds.
        // The second constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FragmentWrongAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields. It matches localFieldId 0 (analysisLayout)
        // and 1 (emptyLayout) in onFieldChange.
        super(bindingComponent, root, 2
            , (LayoutAnalysisBinding) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (LayoutWrongAnalysisEmptyBinding) bindings[3]
            , (Button) bindings[33]
            , (CircleView) bindings[30]
            , (CircleView) bindings[18]
            , (CircleView) bindings[26]
            , (CircleView) bindings[22]
            , (FrameLayout) bindings[15]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[21]
            , (PieView) bindings[16]
            , (RecyclerView) bindings[12]
            , (CommonTitleBar) bindings[5]
            , (TextView) bindings[31]
            , (TextView) bindings[19]
            , (TextView) bindings[27]
            , (TextView) bindings[23]
            , (TextView) bindings[32]
            , (TextView) bindings[20]
            , (TextView) bindings[28]
            , (TextView) bindings[24]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            );
        // Registers the include as a contained binding so that its changes are reported back
        // through onFieldChange.
        setContainedBinding(this.analysisLayout);
        // Clears the tag that marked this view for mapping, since the view has now been found.
        this.rootLayout.setTag(null);
        setContainedBinding(this.emptyLayout);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point. This call
        // replaces that with the single full-rebind bit 0x4 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Only fieldId 0 counts here. It sets bit 0x2 and returns true so that a rebind follows; any
     * other id returns false and leaves the flags untouched.
     */
    public final boolean onLayoutEmptyChanged(LayoutWrongAnalysisEmptyBinding LayoutEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the empty-layout handler, but it sets bit 0x1.
     */
    public final boolean onLayoutAnalysisChanged(LayoutAnalysisBinding LayoutAnalysis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field slot: 0 is analysisLayout and 1 is emptyLayout. Any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onLayoutAnalysisChanged((LayoutAnalysisBinding) object, fieldId);
            case 1 :
                return onLayoutEmptyChanged((LayoutWrongAnalysisEmptyBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The owner is also passed to both includes so they observe under the same lifecycle as
        // this binding.
        super.setLifecycleOwner(owner);
        emptyLayout.setLifecycleOwner(owner);
        analysisLayout.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        // The flags are cleared under the lock before the children run. A change that arrives
        // while they execute therefore sets a fresh bit and is kept for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // There are no local expressions to evaluate; the empty layout is executed first, then the
        // analysis layout.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(analysisLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set or if either child has pending work. The
        // lock is released before the children are queried.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (analysisLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them in, because 0x4 alone already stands
                // for a full rebind.
                mDirtyFlags = 0x4L;
        }
        emptyLayout.invalidateAll();
        analysisLayout.invalidateAll();
        // The children are invalidated before the rebind is requested, so they are rebound in the
        // same pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id returns true and nothing is stored.
        return true;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): analysisLayout
        flag 1 (0x2L): emptyLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
