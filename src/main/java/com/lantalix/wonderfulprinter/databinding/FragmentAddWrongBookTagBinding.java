/*
 * Declares the view references and bindable state of a binding whose setters are left to a
 * concrete subclass. The constructor takes the ViewDataBinding arguments followed by every view in
 * a fixed order and assigns each view once to a final field. Values go in through the abstract
 * setters and come back out through the getters, which only return the m-fields and give null
 * until something assigns them. The view fields give callers direct access to the inflated layout.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout;

/**
 * A concrete subclass must implement all five abstract setters. The view fields cannot be
 * reassigned after construction.
 */
public abstract class FragmentAddWrongBookTagBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final RelativeLayout thirdRow;

    @NonNull
    public final RelativeLayout fourthRow;

    @NonNull
    public final RelativeLayout fifthRow;

    @NonNull
    public final RelativeLayout sixthRow;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final RadioButton radioThree;

    @NonNull
    public final RadioButton radioFour;

    @NonNull
    public final RadioButton radioFive;

    @NonNull
    public final RadioButton radioSix;

    @NonNull
    public final RadioGroup radioGroupOne;

    @NonNull
    public final RadioGroup radioGroupTwo;

    @NonNull
    public final TagFlowLayout tflCauseOfError;

    @NonNull
    public final TagFlowLayout tflQuestionType;

    @NonNull
    public final TagFlowLayout tflCustomTag;

    @NonNull
    public final TagFlowLayout tflCauseFrom;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textSeven;

    @Bindable
    public Boolean mEditable;
    @Bindable
    public Boolean mShowTip;
    @Bindable
    public Boolean mShowMasteryTip;
    @Bindable
    public Boolean mShowHint;
    @Bindable
    public Boolean mShowTag;
    @Bindable
    public WrongBookEntityNew mWrongBookEntity;



    /**
     * The parameter order is the contract with the subclass. There are nine TextViews, six
     * RelativeLayouts, six RadioButtons and four TagFlowLayouts, so swapping two of the same type
     * compiles but wires the wrong view.
     */
    public FragmentAddWrongBookTagBinding(Object bindingComponent, View root, int localFieldCount,
                                             TextView titleView, TextView subtitleView, RelativeLayout firstRow,
                                             RelativeLayout secondRow, RelativeLayout thirdRow, RelativeLayout fourthRow,
                                             RelativeLayout fifthRow, RelativeLayout sixthRow, NestedScrollView scrollView,
                                             RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree,
                                             RadioButton radioFour, RadioButton radioFive, RadioButton radioSix,
                                             RadioGroup radioGroupOne, RadioGroup radioGroupTwo, TagFlowLayout tflCauseOfError,
                                             TagFlowLayout tflQuestionType, TagFlowLayout tflCustomTag, TagFlowLayout tflCauseFrom,
                                             TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
                                             TextView textFive, TextView textSix, TextView textSeven) {
        // localFieldCount is handed to ViewDataBinding, which sizes its tracking of observable
        // local fields from it.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.scrollView = scrollView;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
        this.radioSix = radioSix;
        this.radioGroupOne = radioGroupOne;
        this.radioGroupTwo = radioGroupTwo;
        this.tflCauseOfError = tflCauseOfError;
        this.tflQuestionType = tflQuestionType;
        this.tflCustomTag = tflCustomTag;
        this.tflCauseFrom = tflCauseFrom;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }

    public abstract void setShowTip(@Nullable Boolean showTip);

    @Nullable
    public Boolean getShowTip() {
        // Returns the stored value as is, null until it is assigned.
        return mShowTip;
    }

    public abstract void setShowMasteryTip(@Nullable Boolean showMasteryTip);

    @Nullable
    public Boolean getShowMasteryTip() {
        return mShowMasteryTip;
    }

    public abstract void setShowHint(@Nullable Boolean showHint);


    /**
     * The parameter name differs from the field, but the value it carries is the one
     * getWrongBookEntity returns once a subclass stores it in mWrongBookEntity.
     */
    public abstract void setWrongBookEntity(@Nullable WrongBookEntityNew wordBookEntity);

    @Nullable
    public WrongBookEntityNew getWrongBookEntity() {
        // Returns the held reference itself, so changes made through it act on the same entity
        // object.
        return mWrongBookEntity;
    }


    public abstract void setEditable(@Nullable Boolean editable);

    @Nullable
    public Boolean getEditable() {
        // Returns the stored Boolean unchanged, which may be null rather than false.
        return mEditable;
    }

}
