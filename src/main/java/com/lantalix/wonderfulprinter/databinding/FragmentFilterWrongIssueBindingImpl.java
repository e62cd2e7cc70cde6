/*
 * Binds the wrong-issue filter screen. mapBindings fills a 39-slot array from root, where slot 0
 * is the NestedScrollView, slots 1 to 8 are four flow layouts and four count TextViews, and slots
 * 9 to 38 are the ids in sViewsWithIds. Each of the four Integer setters sets one dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and, for each
 * dirty variable, shows one flow layout when its value is above 0 and one count text when it
 * equals 0. mDirtyFlags is the state shared between the setters and the binding pass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.lantalix.beautifulprinter.R;

public class FragmentFilterWrongIssueBindingImpl extends FragmentFilterWrongIssueBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table covers only slots 9 to 38. The constructor reads slots 1 to 8 directly as the
        // flow layouts and count texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_diff, 9);
        sViewsWithIds.put(R.id.text_view_diff_easy, 10);
        sViewsWithIds.put(R.id.text_view_diff_middle, 11);
        sViewsWithIds.put(R.id.text_view_diff_hard, 12);
        sViewsWithIds.put(R.id.text_view_grasp, 13);
        sViewsWithIds.put(R.id.text_view_grasp_easy, 14);
        sViewsWithIds.put(R.id.text_view_grasp_middle, 15);
        sViewsWithIds.put(R.id.text_view_grasp_hard, 16);
        sViewsWithIds.put(R.id.text_view_issue_reason, 17);
        sViewsWithIds.put(R.id.text_view_issue_reason_more, 18);
        sViewsWithIds.put(R.id.reason_block, 19);
        sViewsWithIds.put(R.id.tv_print_question, 20);
        sViewsWithIds.put(R.id.rgp_print, 21);
        sViewsWithIds.put(R.id.rbtn_all, 22);
        sViewsWithIds.put(R.id.rbtn_has_printed, 23);
        sViewsWithIds.put(R.id.rbtn_not_print, 24);
        sViewsWithIds.put(R.id.text_view_issue_type, 25);
        sViewsWithIds.put(R.id.text_view_issue_type_more, 26);
        sViewsWithIds.put(R.id.type_block, 27);
        sViewsWithIds.put(R.id.text_view_issue_source, 28);
        sViewsWithIds.put(R.id.text_view_issue_source_more, 29);
        sViewsWithIds.put(R.id.source_block, 30);
        sViewsWithIds.put(R.id.text_view_issue_custom, 31);
        sViewsWithIds.put(R.id.text_view_issue_custom_more, 32);
        sViewsWithIds.put(R.id.custom_block, 33);
        sViewsWithIds.put(R.id.text_view_date, 34);
        sViewsWithIds.put(R.id.text_view_date_week, 35);
        sViewsWithIds.put(R.id.text_view_date_month, 36);
        sViewsWithIds.put(R.id.text_view_date_half_year, 37);
        sViewsWithIds.put(R.id.text_view_date_custom, 38);
    }
    // Dirty flag bits: 0x1 custom, 0x2 source, 0x4 diff, 0x8 reason, 0x10 invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;
    /**
     * These four count TextViews have no base-class field, so only this class sets them. Each
     * one's visibility is driven by one Integer variable in executeBindings.
     */
    @NonNull
    public final TextView customCountText;
    @NonNull
    public final TextView sourceCountText;
    @NonNull
    public final TextView reasonCountText;
    @NonNull
    public final TextView typeCountText;

    public FragmentFilterWrongIssueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is one past the highest slot, text_view_date_custom at 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public FragmentFilterWrongIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, slot 33 (custom_block)
        // becomes customBlock and slot 7 becomes typeFlowLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[33]
            , (com.lantalix.wonderfulprinter.widget.maxlineflowlayout.LineFlowLayout) bindings[7]
            , (com.lantalix.wonderfulprinter.widget.maxlineflowlayout.LineFlowLayout) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.maxlineflowlayout.LineFlowLayout) bindings[5]
            , (com.lantalix.wonderfulprinter.widget.maxlineflowlayout.LineFlowLayout) bindings[3]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[27]
            );
        // Clears the tags of the views that executeBindings updates, after mapBindings has found
        // them; the root and the count texts are handled the same way below.
        this.typeFlowLayout.setTag(null);
        this.diffFlowLayout.setTag(null);
        this.graspFlowLayout.setTag(null);
        this.sourceFlowLayout.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.customCountText = (android.widget.TextView) bindings[2];
        this.customCountText.setTag(null);
        this.sourceCountText = (android.widget.TextView) bindings[4];
        this.sourceCountText.setTag(null);
        this.reasonCountText = (android.widget.TextView) bindings[6];
        this.reasonCountText.setTag(null);
        this.typeCountText = (android.widget.TextView) bindings[8];
        this.typeCountText.setTag(null);
        
        setRootTag(root);
        // Sets the 0x10 bit so the first pass evaluates all four variables. They are still null at
        // that point and so read as 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, and the fields are read after it. A
        // setter that runs during the pass sets its bit again and requests another rebind, so its
        // change is picked up on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer diffSelected = this.diffSelected;
        java.lang.Integer reasonSelected = this.reasonSelected;
        java.lang.Integer sourceSelected = this.sourceSelected;
        java.lang.Integer customSelected = this.customSelected;

        // A variable whose bit is clear keeps these defaults of false and 0. Its views are not
        // touched below, because the same mask guards both the read and the setVisible calls.
        boolean diffSelectedInt3GreaterThan0 = false;
        boolean reasonSelectedInt3GreaterThan0 = false;
        boolean reasonSelectedInt3Equals0 = false;
        boolean diffSelectedInt3Equals0 = false;
        int diffSelectedInt3 = 0;
        int reasonSelectedInt3 = 0;
        boolean customSelectedInt3GreaterThan0 = false;
        boolean customSelectedInt3Equals0 = false;
        int sourceSelectedInt3 = 0;
        boolean sourceSelectedInt3GreaterThan0 = false;
        boolean sourceSelectedInt3Equals0 = false;
        int customSelectedInt3 = 0;

        // Mask 0x11 selects the custom bit or the full-invalidation bit. For example,
        // customSelected = 3 gives GreaterThan0 true and Equals0 false, null reads as 0 so Equals0
        // is true, and -2 makes both false.
        if ((dirtyFlags & 0x11L) != 0) {
            if (customSelected != null) {
                // read customSelected.intValue()
                customSelectedInt3 = customSelected.intValue();
            }

            // read customSelected.intValue() == 0
            customSelectedInt3Equals0 = (customSelectedInt3) == (0);
            // read customSelected.intValue() > 0
            customSelectedInt3GreaterThan0 = (customSelectedInt3) > (0);
        }
        // Mask 0x12 covers sourceSelected (0x2) and full invalidation (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
            if (sourceSelected != null) {
                // read sourceSelected.intValue()
                sourceSelectedInt3 = sourceSelected.intValue();
            }

            // read sourceSelected.intValue() == 0
            sourceSelectedInt3Equals0 = (sourceSelectedInt3) == (0);
            // read sourceSelected.intValue() > 0
            sourceSelectedInt3GreaterThan0 = (sourceSelectedInt3) > (0);
        }
        // Mask 0x14 covers diffSelected (0x4) and full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {
            if (diffSelected != null) {
                // read diffSelected.intValue()
                diffSelectedInt3 = diffSelected.intValue();
            }

            // read diffSelected.intValue() > 0
            diffSelectedInt3GreaterThan0 = (diffSelectedInt3) > (0);
            // read diffSelected.intValue() == 0
            diffSelectedInt3Equals0 = (diffSelectedInt3) == (0);
        }
        // Mask 0x18 covers reasonSelected (0x8) and full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {
            if (reasonSelected != null) {
                // read reasonSelected.intValue()
                reasonSelectedInt3 = reasonSelected.intValue();
            }

            // read reasonSelected.intValue() == 0
            reasonSelectedInt3Equals0 = (reasonSelectedInt3) == (0);
            // read reasonSelected.intValue() > 0
            reasonSelectedInt3GreaterThan0 = (reasonSelectedInt3) > (0);
        }
        // diffSelected controls typeFlowLayout and typeCountText. Above 0, the layout gets true
        // and the text false; at 0 or null it is the reverse; below 0 both get false.
        if ((dirtyFlags & 0x14L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.typeFlowLayout, diffSelectedInt3GreaterThan0);
            bindingadapter.ViewBindingAdapter.setVisible(this.typeCountText, diffSelectedInt3Equals0);
        }
        // reasonSelected drives diffFlowLayout and customCountText by the same above-0 and
        // equals-0 rule.
        if ((dirtyFlags & 0x18L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.diffFlowLayout, reasonSelectedInt3GreaterThan0);
            bindingadapter.ViewBindingAdapter.setVisible(this.customCountText, reasonSelectedInt3Equals0);
        }
        // sourceSelected drives graspFlowLayout and reasonCountText.
        if ((dirtyFlags & 0x12L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.graspFlowLayout, sourceSelectedInt3GreaterThan0);
            bindingadapter.ViewBindingAdapter.setVisible(this.reasonCountText, sourceSelectedInt3Equals0);
        }
        // customSelected drives sourceFlowLayout and sourceCountText. For example,
        // setCustomSelected(0) sets only bit 0x1, so on the next pass only this block and its read
        // above run, passing true for sourceCountText and false for sourceFlowLayout.
        if ((dirtyFlags & 0x11L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.sourceFlowLayout, customSelectedInt3GreaterThan0);
            bindingadapter.ViewBindingAdapter.setVisible(this.sourceCountText, customSelectedInt3Equals0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the initial -1L value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x10 alone. Every mask in executeBindings includes
            // 0x10, so all four variables are re-read.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 109, 102, 41 and 93 are the same ids the setters pass to notifyPropertyChanged. A
        // value of the wrong type fails the cast with ClassCastException, and an unknown id
        // returns false without changing anything.
        if (109 == variableId) {
            setCustomSelected((java.lang.Integer) variable);
        }
        else if (102 == variableId) {
            setSourceSelected((java.lang.Integer) variable);
        }
        else if (41 == variableId) {
            setDiffSelected((java.lang.Integer) variable);
        }
        else if (93 == variableId) {
            setReasonSelected((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiffSelected(@Nullable java.lang.Integer diffSelected) {
        // Storing the value before taking the lock means a pass that later sees bit 0x4 under the
        // same lock also sees this value.
        this.diffSelected = diffSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property callbacks registered for id 41; requestRebind then schedules the
        // binding pass that applies the new visibility.
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setReasonSelected(@Nullable java.lang.Integer reasonSelected) {
        // Same pattern as setDiffSelected, using bit 0x8 and id 93.
        this.reasonSelected = reasonSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setSourceSelected(@Nullable java.lang.Integer sourceSelected) {
        // Same pattern, using bit 0x2 and id 102.
        this.sourceSelected = sourceSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setCustomSelected(@Nullable java.lang.Integer customSelected) {
        // Same pattern, using bit 0x1 and id 109.
        this.customSelected = customSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count passed to super is 0, so no observable field
        // is tracked.
        return false;
    }

}
