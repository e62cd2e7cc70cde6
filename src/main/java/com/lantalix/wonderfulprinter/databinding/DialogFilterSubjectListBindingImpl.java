/*
 * Binds a subject filter dialog layout to three values: two strings copied into text views, and a
 * page state whose enum ordinal picks which panels get a visible flag. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings later snapshots and clears
 * the bits under the lock, then updates only the views covered by the bits that were set. Bit 0x1
 * is primaryText, 0x2 secondaryText, 0x4 pageState and 0x8 is the full refresh set by
 * invalidateAll, so every mask tested in executeBindings includes 0x8.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogFilterSubjectListBindingImpl extends DialogFilterSubjectListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids start at slot 9 because slots 0 to 8 hold the root and the eight views the bindings
        // update, which mapBindings locates by their layout tags instead of by id.
        sViewsWithIds.put(R.id.view_cancel, 9);
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.text_view_title, 11);
        sViewsWithIds.put(R.id.text_view_confirm, 12);
        sViewsWithIds.put(R.id.text_view_difficulty, 13);
        sViewsWithIds.put(R.id.difficulty_block, 14);
        sViewsWithIds.put(R.id.text_view_difficulty_all, 15);
        sViewsWithIds.put(R.id.ratingbar_mastery_degree, 16);
        sViewsWithIds.put(R.id.difficulty_block_line, 17);
        sViewsWithIds.put(R.id.question_type_block, 18);
        sViewsWithIds.put(R.id.area_block, 19);
        sViewsWithIds.put(R.id.area_list_block, 20);
        sViewsWithIds.put(R.id.area_all_select_block, 21);
        sViewsWithIds.put(R.id.text_view_area_all, 22);
        sViewsWithIds.put(R.id.image_view_area_selected, 23);
        sViewsWithIds.put(R.id.recycle_view_area, 24);
        sViewsWithIds.put(R.id.question_list_block, 25);
        sViewsWithIds.put(R.id.question_all_select_block, 26);
        sViewsWithIds.put(R.id.text_view_question_all, 27);
        sViewsWithIds.put(R.id.image_view_question_selected, 28);
        sViewsWithIds.put(R.id.recycle_view_question_type, 29);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Receives pageStateIsWaitedBind, true only for ordinal 1.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView7;
    /**
     * Receives the flag that is true only for ordinal 2.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView8;

    public DialogFilterSubjectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 covers slots 0 to 29, one past the highest slot mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public DialogFilterSubjectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so slot numbers are out of sequence: for
        // example, slot 1 becomes hintText, slot 6 secondaryTextView and slot 5 primaryTextView.
        // Any change to the layout's slot numbers has to be mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[18]
            , (com.lantalix.wonderfulprinter.widget.RatingBar) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[9]
            );
        // Tags are cleared on each view found by tag in slots 0 to 8, once mapping no longer needs
        // them.
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.core.widget.NestedScrollView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.core.widget.NestedScrollView) bindings[8];
        this.mboundView8.setTag(null);
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        this.hintText.setTag(null);
        this.stateIcon.setTag(null);
        this.statusText.setTag(null);
        // Tags the root with this binding so a later lookup on the root view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone runs every branch in executeBindings, because the masks 0xc, 0xa and
                // 0x9 all contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh 0x8, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 92, 12 and 103 are the same ids the setters pass to notifyPropertyChanged. The value is
        // cast without a check, so an object of the wrong type throws ClassCastException.
        if (92 == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else if (103 == variableId) {
            setPageState((com.lantalix.wonderfulprinter.entity.SubjectFilterDialogPageState) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout does not use that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryText(@Nullable java.lang.String PrimaryText) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // value.
        this.primaryText = PrimaryText;
        synchronized(this) {
            // Bit 0x1 lies only in the 0x9 mask, so this change refreshes primaryTextView alone.
            mDirtyFlags |= 0x1L;
        }
        // Informs property listeners registered on this binding under id 92 before the rebind is
        // requested.
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable java.lang.String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            // Bit 0x2 lies only in the 0xa mask, refreshing secondaryTextView alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPageState(@Nullable com.lantalix.wonderfulprinter.entity.SubjectFilterDialogPageState PageState) {
        this.pageState = PageState;
        synchronized(this) {
            // Bit 0x4 lies in the 0xc mask, so every visibility update reruns while the text views
            // are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so no field change
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside one lock means a setter running during the view updates sets
        // a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String primaryText = this.primaryText;
        java.lang.String secondaryText = this.secondaryText;
        com.lantalix.wonderfulprinter.entity.SubjectFilterDialogPageState pageState = this.pageState;
        boolean pageStateIsWaitedBind = false;
        boolean contentLayoutPageStateIsDefaultStateViewVISIBLEViewGONE = false;
        boolean pageStateIsAreaState = false;
        boolean mboundView8PageStateIsQuestionState = false;
        // Stays 0 when pageState is null, so a null state yields the same flags as ordinal 0.
        int pageStateTypeValueDefaultState = 0;

        // the page state's ordinal decides which panel is visible
        if ((dirtyFlags & 0xcL) != 0) {
            if(pageState != null) {
                pageStateTypeValueDefaultState = pageState.ordinal();
            }
            // Worked case for ordinal 1: pageStateIsWaitedBind and pageStateIsAreaState are true
            // and the other two are false. So mboundView7 and stateIcon get true, while
            // contentLayout, hintText and statusText get false.
            pageStateIsWaitedBind = (pageStateTypeValueDefaultState) == (1);
            // True for every ordinal except 0, including any above 2, where it is the only true
            // flag.
            pageStateIsAreaState = (pageStateTypeValueDefaultState) != (0);
            contentLayoutPageStateIsDefaultStateViewVISIBLEViewGONE = (pageStateTypeValueDefaultState) == (0);
            // Ordinal 2 gives true to mboundView8 and stateIcon only. At least one flag is always
            // true, since ordinal 0 turns on the contentLayout group and any other ordinal turns
            // on stateIcon.
            mboundView8PageStateIsQuestionState = (pageStateTypeValueDefaultState) == (2);
        }
        // Uses the same mask as the block above, so flags are applied only after being recomputed;
        // otherwise they would still hold their false defaults.
        if ((dirtyFlags & 0xcL) != 0) {
            // contentLayout, hintText and statusText share one flag and always switch together.
            bindingadapter.ViewBindingAdapter.setVisible(this.contentLayout, contentLayoutPageStateIsDefaultStateViewVISIBLEViewGONE);
            bindingadapter.ViewBindingAdapter.setVisible(this.stateIcon, pageStateIsAreaState);
            bindingadapter.ViewBindingAdapter.setVisible(this.mboundView7, pageStateIsWaitedBind);
            bindingadapter.ViewBindingAdapter.setVisible(this.mboundView8, mboundView8PageStateIsQuestionState);
            bindingadapter.ViewBindingAdapter.setVisible(this.hintText, contentLayoutPageStateIsDefaultStateViewVISIBLEViewGONE);
            bindingadapter.ViewBindingAdapter.setVisible(this.statusText, contentLayoutPageStateIsDefaultStateViewVISIBLEViewGONE);
        }
        // 0xa is secondaryText's bit 0x2 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTextView, secondaryText);
        }
        // 0x9 is primaryText's bit 0x1 plus 0x8; a null string is passed on as it is.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, primaryText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
