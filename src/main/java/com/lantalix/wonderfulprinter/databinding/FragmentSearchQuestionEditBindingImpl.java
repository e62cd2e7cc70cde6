/*
 * Builds the concrete binding for the search-question edit layout. The static table gives each
 * view id a slot, ViewDataBinding.mapBindings walks the inflated tree into a 25-slot array, and
 * the second constructor casts those slots into the parent's fields. Binding state is a single
 * dirty-flag word: invalidateAll sets it and asks for a rebind, executeBindings clears it without
 * pushing values to views, and hasPendingBindings reports whether it is nonzero. The view model is
 * stored but nothing is observed, so onFieldChange never marks anything dirty.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class FragmentSearchQuestionEditBindingImpl extends FragmentSearchQuestionEditBinding  {

    /**
     * Null because this binding registers no included sub-layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so the ids
        // use 1 through 24 and the array needs 25 entries. A new view id needs a new slot here, a
        // larger count in the first constructor and a cast in the second.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.nest_scroll_view, 2);
        sViewsWithIds.put(R.id.multi_paper_width_block, 3);
        sViewsWithIds.put(R.id.top_sawtooth_view, 4);
        sViewsWithIds.put(R.id.ll_container, 5);
        sViewsWithIds.put(R.id.bottom_sawtooth_view, 6);
        sViewsWithIds.put(R.id.text_view_estimate_length, 7);
        sViewsWithIds.put(R.id.common_webview, 8);
        sViewsWithIds.put(R.id.view_custom_paper_length, 9);
        sViewsWithIds.put(R.id.edit_text_custom_length, 10);
        sViewsWithIds.put(R.id.font_size_block, 11);
        sViewsWithIds.put(R.id.reset_block, 12);
        sViewsWithIds.put(R.id.smaller_font, 13);
        sViewsWithIds.put(R.id.seekbar_font_size, 14);
        sViewsWithIds.put(R.id.bigger_font, 15);
        sViewsWithIds.put(R.id.text_view_confirm_length, 16);
        sViewsWithIds.put(R.id.view_touch_cancel, 17);
        sViewsWithIds.put(R.id.view_custom_paper_length_divide_line, 18);
        sViewsWithIds.put(R.id.view_bottom_container_bg, 19);
        sViewsWithIds.put(R.id.text_view_adjust_length, 20);
        sViewsWithIds.put(R.id.text_view_horization, 21);
        sViewsWithIds.put(R.id.text_view_vertical, 22);
        sViewsWithIds.put(R.id.text_view_font_size, 23);
        sViewsWithIds.put(R.id.view_bottom_divide_line, 24);
    }

    public FragmentSearchQuestionEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus the 24 ids registered above, and it must stay equal to the
        // highest slot plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public FragmentSearchQuestionEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the slot given in sViewsWithIds and the parent constructor's
        // parameter order. For example, slot 15 is R.id.bigger_font and feeds biggerFontButton,
        // the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (com.lantalix.wonderfulprinter.widget.HSawtoothView) bindings[6]
            , (com.lantalix.wonderfulprinter.widget.CommonWebView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (com.lantalix.wonderfulprinter.widget.LantalixSelectMultiPaperWidthView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.HSawtoothView) bindings[4]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[17]
            );
        // Clears the root's plain view tag once mapping is done. setRootTag then attaches this
        // binding to the root view so it can be found from that view later.
        this.motionRoot.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already set mDirtyFlags to all ones, because
        // initializers run right after super returns. This call replaces that value with 0x2, so
        // exactly one rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
                // flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags. Nothing after this reads mViewModel or touches a view, so a
            // rebind just drops the pending state.
            mDirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 116 is accepted, and its value is cast to SearchQuestionEditViewModel;
        // a value of another type throws ClassCastException, while null passes. Any other id
        // returns false and changes nothing.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.question.edit.SearchQuestionEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.question.edit.SearchQuestionEditViewModel ViewModel) {
        // Stores the reference only. It sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed and so no change can mark anything dirty.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
