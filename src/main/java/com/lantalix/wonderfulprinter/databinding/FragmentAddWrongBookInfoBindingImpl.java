/*
 * Binds one WrongBookEntityNew and two Boolean switches to the add-info views. Each setter stores
 * its value, ORs a bit into mDirtyFlags and calls requestRebind. executeBindings later takes and
 * clears those bits under the lock and updates only the view groups whose mask matches. Bit 0x1
 * covers the entity (radio check state and the four LinesEditView texts), 0x2 covers
 * setShowStemText (stem text versus image views) and 0x8 covers setShowWeb (containers versus web
 * view). Bit 0x10, set by invalidateAll, is part of every mask, so a full pass touches all groups.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.lantalix.beautifulprinter.R;

public class FragmentAddWrongBookInfoBindingImpl extends FragmentAddWrongBookInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.question_stem, 12);
        sViewsWithIds.put(R.id.rg_question_stem, 13);
        sViewsWithIds.put(R.id.btn_picture, 14);
        sViewsWithIds.put(R.id.btn_ocr, 15);
        sViewsWithIds.put(R.id.webView_title, 16);
        sViewsWithIds.put(R.id.answer, 17);
        sViewsWithIds.put(R.id.btn_answer_add, 18);
        sViewsWithIds.put(R.id.recycler_view_answer, 19);
        sViewsWithIds.put(R.id.show_tip_answer, 20);
        sViewsWithIds.put(R.id.ideas, 21);
        sViewsWithIds.put(R.id.btn_ideas_add, 22);
        sViewsWithIds.put(R.id.recycler_view_ideas, 23);
        sViewsWithIds.put(R.id.show_tip_ideas, 24);
        sViewsWithIds.put(R.id.solving, 25);
        sViewsWithIds.put(R.id.btn_solving_add, 26);
        sViewsWithIds.put(R.id.recycler_view_solving, 27);
        sViewsWithIds.put(R.id.show_tip_solving, 28);
    }
    /**
     * Bit set of pending changes, guarded by synchronized(this). Starting at -1 (all bits set)
     * makes hasPendingBindings report true at once, and the constructor's invalidateAll then
     * narrows the value to 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public FragmentAddWrongBookInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 29 slots, one past the highest index (28) used in sViewsWithIds, so every
        // mapped view has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings index chosen for each superclass parameter decides which view it receives. Many
     * parameters share a type, so a swapped index still compiles but wires the wrong view.
     */
    public FragmentAddWrongBookInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RadioButton) bindings[2]
            , (com.lantalix.wonderfulprinter.widget.LinesEditView) bindings[9]
            , (com.lantalix.wonderfulprinter.widget.LinesEditView) bindings[10]
            , (com.lantalix.wonderfulprinter.widget.LinesEditView) bindings[4]
            , (com.lantalix.wonderfulprinter.widget.LinesEditView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (com.lantalix.wonderfulprinter.widget.HybridWebView) bindings[7]
            , (com.lantalix.wonderfulprinter.widget.HybridWebView) bindings[16]
            );
        // Clears the tags on the views from slots 0 to 11, the ones not found through
        // sViewsWithIds.
        this.imageView.setTag(null);
        this.optionBRadio.setTag(null);
        this.etAnswer.setTag(null);
        this.etIdeas.setTag(null);
        this.etQuestionStem.setTag(null);
        this.etSolving.setTag(null);
        this.photoImage.setTag(null);
        this.contentContainer.setTag(null);
        this.analysisContainer.setTag(null);
        // frameLayout is declared in this class, not the superclass, so it is assigned from slot 6
        // here before its tag is cleared.
        this.frameLayout = (android.widget.FrameLayout) bindings[6];
        this.frameLayout.setTag(null);
        this.scrollContainer.setTag(null);
        this.questionWebView.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so bits left by earlier setters are
                // replaced. Nothing is lost because 0x10 is in every mask that executeBindings
                // tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 119, 104 and 67 match those the corresponding setters pass to
        // notifyPropertyChanged. An unknown id returns false so the caller knows the value was not
        // taken, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (119 == variableId) {
            setWrongBookEntity((com.lantalix.wonderfulprinter.entity.WrongBookEntityNew) variable);
        }
        else if (104 == variableId) {
            setShowStemText((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setClickListener((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) variable);
        }
        else if (67 == variableId) {
            setShowWeb((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrongBookEntity(@Nullable com.lantalix.wonderfulprinter.entity.WrongBookEntityNew WrongBookEntity) {
        this.mWrongBookEntity = WrongBookEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about the property now, while the views themselves change only when
        // executeBindings runs.
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setShowStemText(@Nullable java.lang.Boolean CorrectMode) {
        this.mShowStemText = CorrectMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setShowWeb(@Nullable java.lang.Boolean EditMode) {
        this.mShowWeb = EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are tracked, so no change inside a bound object ever requests
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs while the
        // views are being updated sets a fresh bit and gets its own pass, rather than having its
        // change wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every group in this pass uses one consistent
        // value.
        com.lantalix.wonderfulprinter.entity.WrongBookEntityNew WrongBookEntity = mWrongBookEntity;
        java.lang.Boolean CorrectMode = mShowStemText;
        java.lang.Boolean EditMode = mShowWeb;
        java.lang.String answerWord = null;
        int titleWordSwitch = 0;
        boolean titleWordSwitchOn = false;
        java.lang.String knowledgeWord = null;
        java.lang.String remarks = null;
        java.lang.String titleWord = null;
        boolean correctModeValue = false;
        boolean notCorrectMode = false;
        boolean editModeValue = false;
        boolean notEditMode = false;

        // Only a title_word_switch of exactly 1 checks the radio; 0, 2 or a null entity leave it
        // unchecked. When only setShowWeb ran, the flags are 0x8, so this block is skipped and its
        // locals keep their defaults, which the matching view block below also skips.
        if ((dirtyFlags & 0x11L) != 0) {
                // A null entity leaves the four strings null and titleWordSwitch at 0. The edit
                // views then get null text and the radio is unchecked.
                if (WrongBookEntity != null) {
                    // read wrongBookEntity.answer_word
                    answerWord = WrongBookEntity.getAnswer_word();
                    // read wrongBookEntity.title_word_switch
                    titleWordSwitch = WrongBookEntity.getTitle_word_switch();
                    // read wrongBookEntity.knowledge_word
                    knowledgeWord = WrongBookEntity.getKnowledge_word();
                    // read wrongBookEntity.remarks
                    remarks = WrongBookEntity.getRemarks();
                    // read wrongBookEntity.titleWord
                    titleWord = WrongBookEntity.getTitleWord();
                }

                // read wrongBookEntity.title_word_switch == 1
                titleWordSwitchOn = (titleWordSwitch) == (1);
        }
        // safeUnbox maps a null Boolean to false. A null correctMode therefore hides etQuestionStem and
        // shows imageView and photoImage.
        if ((dirtyFlags & 0x12L) != 0) {
                // read correctMode
                correctModeValue = ViewDataBinding.safeUnbox(CorrectMode);
                // read !correctMode
                notCorrectMode = ViewDataBinding.safeUnbox(!correctModeValue);
        }
        // A null EditMode unboxes to false, which shows contentContainer and analysisContainer and
        // hides frameLayout and questionWebView.
        if ((dirtyFlags & 0x18L) != 0) {
                // read editMode
                editModeValue = ViewDataBinding.safeUnbox(EditMode);
                // read !editMode
                notEditMode = ViewDataBinding.safeUnbox(!editModeValue);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.imageView, notCorrectMode);
            bindingadapter.ViewBindingAdapter.setVisible(this.etQuestionStem, correctModeValue);
            bindingadapter.ViewBindingAdapter.setVisible(this.photoImage, notCorrectMode);
        }
        // Runs only for setWrongBookEntity or a full pass. Because onFieldChange ignores every
        // field, later changes made inside the same entity reach these views only after the setter
        // is called again.
        if ((dirtyFlags & 0x11L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optionBRadio, titleWordSwitchOn);
            this.etAnswer.setContentText(answerWord);
            this.etIdeas.setContentText(knowledgeWord);
            this.etQuestionStem.setContentText(titleWord);
            this.etSolving.setContentText(remarks);
        }
        // Example: setShowWeb(true) leaves flags 0x8, giving editModeValue true and notEditMode
        // false. frameLayout and questionWebView are then shown and both containers hidden.
        if ((dirtyFlags & 0x18L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.contentContainer, notEditMode);
            bindingadapter.ViewBindingAdapter.setVisible(this.analysisContainer, notEditMode);
            bindingadapter.ViewBindingAdapter.setVisible(this.frameLayout, editModeValue);
            bindingadapter.ViewBindingAdapter.setVisible(this.questionWebView, editModeValue);
        }
    }
}
