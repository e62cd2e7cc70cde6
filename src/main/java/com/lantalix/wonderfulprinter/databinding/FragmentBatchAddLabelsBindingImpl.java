/*
 * Concrete binding for the batch labelling layout. The first constructor has mapBindings scan the
 * root into a 28-slot array using 27 id-to-slot entries, and the second casts those slots, in the
 * superclass's parameter order, into its view fields, keeping slot 0 as the root LinearLayout. A
 * dirty-flag long, changed only inside synchronized(this) by the methods here, tracks whether a
 * pass is pending. invalidateAll sets it and requests a rebind, and executeBindings clears it. The
 * wrong-book entity is the one variable setVariable accepts.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class FragmentBatchAddLabelsBindingImpl extends FragmentBatchAddLabelsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null means no included layouts, so every view is found through sViewsWithIds alone.
        sIncludes = null;
        // Values are slots in the bindings array. For example, rg_mastery goes to slot 5 and
        // becomes the superclass's rgMastery through the cast of bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_top, 1);
        sViewsWithIds.put(R.id.nest_scroll_view, 2);
        sViewsWithIds.put(R.id.ll_mastery_degree, 3);
        sViewsWithIds.put(R.id.tv_mastery_degree, 4);
        sViewsWithIds.put(R.id.rg_mastery, 5);
        sViewsWithIds.put(R.id.rb_mastery_1, 6);
        sViewsWithIds.put(R.id.rb_mastery_2, 7);
        sViewsWithIds.put(R.id.rb_mastery_3, 8);
        sViewsWithIds.put(R.id.ll_cause_of_error, 9);
        sViewsWithIds.put(R.id.tv_cause_of_error, 10);
        // This id has no tv_ prefix; its slot 11 is the first view argument and becomes
        // tvCauseOfError.
        sViewsWithIds.put(R.id.cause_of_error, 11);
        sViewsWithIds.put(R.id.tfl_cause_of_error, 12);
        sViewsWithIds.put(R.id.ll_difficulty_degree, 13);
        sViewsWithIds.put(R.id.tv_difficulty_degree, 14);
        sViewsWithIds.put(R.id.rg_difficulty, 15);
        sViewsWithIds.put(R.id.rb_difficulty_1, 16);
        sViewsWithIds.put(R.id.rb_difficulty_2, 17);
        sViewsWithIds.put(R.id.rb_difficulty_3, 18);
        sViewsWithIds.put(R.id.ll_cause_from, 19);
        sViewsWithIds.put(R.id.tv_cause_from, 20);
        sViewsWithIds.put(R.id.tfl_cause_from, 21);
        sViewsWithIds.put(R.id.ll_question_type, 22);
        sViewsWithIds.put(R.id.tv_ll_question_type, 23);
        sViewsWithIds.put(R.id.tfl_question_type, 24);
        sViewsWithIds.put(R.id.ll_custom_tag, 25);
        sViewsWithIds.put(R.id.tv_custom_tag, 26);
        sViewsWithIds.put(R.id.tfl_custom_tag, 27);
    }
    /**
     * -1L sets every bit, so the binding is pending until the constructor's invalidateAll sets
     * 0x2L and a pass clears it.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentBatchAddLabelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover the root at slot 0 and the largest table slot, 27; this size must stay
        // above any slot added to the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public FragmentBatchAddLabelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts that follow must match the
        // superclass parameter order one by one, e.g. bindings[10] is passed as
        // tvCauseOfErrorLabel and bindings[11] as tvCauseOfError.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RadioGroup) bindings[5]
            , (com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout) bindings[21]
            , (com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout) bindings[12]
            , (com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout) bindings[27]
            , (com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout) bindings[24]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is always the root that mapBindings was given, here a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Sets the dirty flags and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // The layout has no binding expressions, so a pass only clears the flags.
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including those left by the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so any earlier bits are replaced by 0x2L.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }
    /**
     * Stores the entity in the superclass field only; no dirty flag is set and no rebind is
     * requested.
     */
    public void setWrongBookEntity(@Nullable com.lantalix.wonderfulprinter.entity.WrongBookEntityNew WrongBookEntity) {
        this.wrongBookEntity = WrongBookEntity;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 119 is accepted and cast to WrongBookEntityNew; any other id returns false.
        if (119 == variableId) {
            setWrongBookEntity((com.lantalix.wonderfulprinter.entity.WrongBookEntityNew) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
