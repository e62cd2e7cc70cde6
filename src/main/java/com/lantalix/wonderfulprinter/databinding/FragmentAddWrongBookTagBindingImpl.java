package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout;

public class FragmentAddWrongBookTagBindingImpl extends FragmentAddWrongBookTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.subtitle_view, 2);
        sViewsWithIds.put(R.id.first_row, 3);
        sViewsWithIds.put(R.id.second_row, 4);
        sViewsWithIds.put(R.id.third_row, 5);
        sViewsWithIds.put(R.id.fourth_row, 6);
        sViewsWithIds.put(R.id.fifth_row, 7);
        sViewsWithIds.put(R.id.sixth_row, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.rb_difficulty_1, 10);
        sViewsWithIds.put(R.id.rb_difficulty_2, 11);
        sViewsWithIds.put(R.id.rb_difficulty_3, 12);
        sViewsWithIds.put(R.id.rb_mastery_1, 13);
        sViewsWithIds.put(R.id.rb_mastery_2, 14);
        sViewsWithIds.put(R.id.rb_mastery_3, 15);
        sViewsWithIds.put(R.id.radio_group_one, 16);
        sViewsWithIds.put(R.id.radio_group_two, 17);
        sViewsWithIds.put(R.id.tfl_cause_of_error, 18);
        sViewsWithIds.put(R.id.tfl_question_type, 19);
        sViewsWithIds.put(R.id.tfl_custom_tag, 20);
        sViewsWithIds.put(R.id.tfl_cause_from, 21);
        sViewsWithIds.put(R.id.text_one, 22);
        sViewsWithIds.put(R.id.text_two, 23);
        sViewsWithIds.put(R.id.text_three, 24);
        sViewsWithIds.put(R.id.text_four, 25);
        sViewsWithIds.put(R.id.text_five, 26);
        sViewsWithIds.put(R.id.text_six, 27);
        sViewsWithIds.put(R.id.text_seven, 28);
    }

    @NonNull
    private final android.view.ViewGroup mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAddWrongBookTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentAddWrongBookTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (RelativeLayout) bindings[6], (RelativeLayout) bindings[7], (RelativeLayout) bindings[8], (NestedScrollView) bindings[9], (RadioButton) bindings[10], (RadioButton) bindings[11], (RadioButton) bindings[12], (RadioButton) bindings[13], (RadioButton) bindings[14], (RadioButton) bindings[15], (RadioGroup) bindings[16], (RadioGroup) bindings[17], (TagFlowLayout) bindings[18], (TagFlowLayout) bindings[19], (TagFlowLayout) bindings[20], (TagFlowLayout) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28]);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1fL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** This layout declares no BR ids of its own: its variables have typed setters only. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setShowTip(@Nullable Boolean showTip) {
        this.mShowTip = showTip;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setShowMasteryTip(@Nullable Boolean showMasteryTip) {
        this.mShowMasteryTip = showMasteryTip;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setShowHint(@Nullable Boolean showHint) {
        this.mShowHint = showHint;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setWrongBookEntity(@Nullable WrongBookEntityNew wrongBookEntity) {
        this.mWrongBookEntity = wrongBookEntity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setEditable(@Nullable Boolean editable) {
        this.mEditable = editable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
