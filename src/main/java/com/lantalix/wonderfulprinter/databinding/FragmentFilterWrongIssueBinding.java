/*
 * Declares the view fields and bindable state of a wrong-issue filter screen: four
 * LineFlowLayouts, four FrameLayout blocks, a RadioGroup with three RadioButtons, and many
 * TextViews for date ranges, difficulty, grasp, print state and issue headers. Four nullable
 * Integer fields, reasonSelected, customSelected, diffSelected and sourceSelected, are the
 * layout's variables, and the subclass reads them in its binding pass to decide which views to
 * show. The setters are abstract so the subclass can flag each change and request a rebind.
 * Writing the public fields directly skips that step.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.maxlineflowlayout.LineFlowLayout;

public abstract class FragmentFilterWrongIssueBinding extends ViewDataBinding {
    
    @NonNull
    public final FrameLayout customBlock;
    /**
     * Unlike the other views, the four LineFlowLayouts have their visibility driven by the Integer
     * variables below, through the subclass's binding pass.
     */
    @NonNull
    public final LineFlowLayout typeFlowLayout;
    @NonNull
    public final LineFlowLayout diffFlowLayout;
    @NonNull
    public final LineFlowLayout graspFlowLayout;
    @NonNull
    public final LineFlowLayout sourceFlowLayout;
    @NonNull
    public final RadioButton rbtnAll;
    @NonNull
    public final RadioButton rbtnHasPrinted;
    @NonNull
    public final RadioButton rbtnNotPrint;
    @NonNull
    public final FrameLayout reasonBlock;
    @NonNull
    public final RadioGroup rgpPrint;
    @NonNull
    public final FrameLayout sourceBlock;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textDateCustom;
    @NonNull
    public final TextView textDateHalfYear;
    @NonNull
    public final TextView textDateMonth;
    @NonNull
    public final TextView textDateWeek;
    @NonNull
    public final TextView textDiff;
    @NonNull
    public final TextView textDiffEasy;
    @NonNull
    public final TextView textDiffHard;
    @NonNull
    public final TextView textDiffMiddle;
    @NonNull
    public final TextView textGrasp;
    @NonNull
    public final TextView textGraspEasy;
    @NonNull
    public final TextView textGraspHard;
    @NonNull
    public final TextView textGraspMiddle;
    @NonNull
    public final TextView textIssueCustom;
    @NonNull
    public final TextView textIssueCustomMore;
    @NonNull
    public final TextView textIssueReason;
    @NonNull
    public final TextView textIssueReasonMore;
    @NonNull
    public final TextView textIssueSource;
    @NonNull
    public final TextView textIssueSourceMore;
    @NonNull
    public final TextView textIssueType;
    @NonNull
    public final TextView textIssueTypeMore;
    @NonNull
    public final TextView textPrintQuestion;
    @NonNull
    public final FrameLayout typeBlock;
    /**
     * Read by the subclass's executeBindings, where null is treated the same as 0.
     */
    @Bindable
    public Integer reasonSelected;
    @Bindable
    public Integer customSelected;
    @Bindable
    public Integer diffSelected;
    @Bindable
    public Integer sourceSelected;
    /**
     * Takes 34 views. Each argument must line up with the subclass's positional casts. Because
     * most of them share the TextView type, a misordering compiles and runs but stores the wrong
     * view in a field.
     */
    public FragmentFilterWrongIssueBinding(Object _bindingComponent, View _root,
        int _localFieldCount,FrameLayout customBlock, LineFlowLayout typeFlowLayout,
        LineFlowLayout diffFlowLayout, LineFlowLayout graspFlowLayout,
        LineFlowLayout sourceFlowLayout, RadioButton rbtnAll, RadioButton rbtnHasPrinted,
        RadioButton rbtnNotPrint, FrameLayout reasonBlock, RadioGroup rgpPrint,
        FrameLayout sourceBlock, TextView textDate, TextView textDateCustom,
        TextView textDateHalfYear, TextView textDateMonth, TextView textDateWeek,
        TextView textDiff, TextView textDiffEasy, TextView textDiffHard,
        TextView textDiffMiddle, TextView textGrasp, TextView textGraspEasy,
        TextView textGraspHard, TextView textGraspMiddle, TextView textIssueCustom,
        TextView textIssueCustomMore, TextView textIssueReason, TextView textIssueReasonMore,
        TextView textIssueSource, TextView textIssueSourceMore, TextView textIssueType,
        TextView textIssueTypeMore, TextView textPrintQuestion, FrameLayout typeBlock) {
        // _localFieldCount is passed through unchanged; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.customBlock = customBlock;
        this.typeFlowLayout = typeFlowLayout;
        this.diffFlowLayout = diffFlowLayout;
        this.graspFlowLayout = graspFlowLayout;
        this.sourceFlowLayout = sourceFlowLayout;
        this.rbtnAll = rbtnAll;
        this.rbtnHasPrinted = rbtnHasPrinted;
        this.rbtnNotPrint = rbtnNotPrint;
        this.reasonBlock = reasonBlock;
        this.rgpPrint = rgpPrint;
        this.sourceBlock = sourceBlock;
        this.textDate = textDate;
        this.textDateCustom = textDateCustom;
        this.textDateHalfYear = textDateHalfYear;
        this.textDateMonth = textDateMonth;
        this.textDateWeek = textDateWeek;
        this.textDiff = textDiff;
        this.textDiffEasy = textDiffEasy;
        this.textDiffHard = textDiffHard;
        this.textDiffMiddle = textDiffMiddle;
        this.textGrasp = textGrasp;
        this.textGraspEasy = textGraspEasy;
        this.textGraspHard = textGraspHard;
        this.textGraspMiddle = textGraspMiddle;
        this.textIssueCustom = textIssueCustom;
        this.textIssueCustomMore = textIssueCustomMore;
        this.textIssueReason = textIssueReason;
        this.textIssueReasonMore = textIssueReasonMore;
        this.textIssueSource = textIssueSource;
        this.textIssueSourceMore = textIssueSourceMore;
        this.textIssueType = textIssueType;
        this.textIssueTypeMore = textIssueTypeMore;
        this.textPrintQuestion = textPrintQuestion;
        this.typeBlock = typeBlock;
    }
    /**
     * The subclass implements each setter to store the value, set that variable's dirty bit,
     * notify property callbacks with the variable's id, and request a rebind. Each variable
     * controls one LineFlowLayout and one count TextView.
     */
    public abstract void setDiffSelected(@Nullable Integer diffSelected);
    public abstract void setReasonSelected(@Nullable Integer reasonSelected);
    public abstract void setSourceSelected(@Nullable Integer sourceSelected);
    public abstract void setCustomSelected(@Nullable Integer customSelected);

}
