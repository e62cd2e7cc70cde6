/*
 * Declares the view references and bindable state for a layout built around a WrongBookEntityNew
 * entry. It holds 28 final views: text labels, two radio choices in a group, four line editors,
 * three lists, a rounded photo, an image view, two HybridWebViews and the containers around them.
 * It also holds four bindable values. The constructor only stores the views. The bindable values
 * start at Java's default null and change through the abstract setters, which a subclass
 * implements.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.HybridWebView;
import com.lantalix.wonderfulprinter.widget.LinesEditView;

public abstract class FragmentAddWrongBookInfoBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView tagsList;

    @NonNull
    public final RecyclerView imagesList;

    @NonNull
    public final RecyclerView relatedList;

    @NonNull
    public final RadioGroup choiceGroup;

    @NonNull
    public final LinesEditView etAnswer;

    @NonNull
    public final LinesEditView etIdeas;

    @NonNull
    public final LinesEditView etQuestionStem;

    @NonNull
    public final LinesEditView etSolving;

    @NonNull
    public final RoundedImageView photoImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView difficultyText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final RadioButton optionARadio;

    @NonNull
    public final RadioButton optionBRadio;

    @NonNull
    public final TextView answerText;

    @NonNull
    public final TextView analysisText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final HybridWebView questionWebView;

    @NonNull
    public final HybridWebView answerWebView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ConstraintLayout analysisContainer;

    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * Protected, so subclasses and same-package code can read it directly, while other callers go
     * through setWrongBookEntity.
     */
    @Bindable
    protected WrongBookEntityNew mWrongBookEntity;

    @Bindable
    protected DebouncedClickListener mClickListener;

    /**
     * Boxed Boolean, so null is possible alongside true and false and must be handled before
     * unboxing. True shows the question web view instead of the picture and note containers.
     */
    @Bindable
    protected Boolean mShowWeb;

    /**
     * Boxed like mShowWeb, so null is also possible here. True shows the stem text editor instead of
     * the stem picture.
     */
    @Bindable
    protected Boolean mShowStemText;

    /**
     * The parameter order differs from the field declaration order: titleText comes first here,
     * but tagsList is declared first. Callers must pass the views in exactly this sequence.
     * Swapping two views of the same type, such as etAnswer and etIdeas, still compiles but
     * attaches each view to the wrong field. The bindable fields are not touched here.
     */
    public FragmentAddWrongBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, TextView questionText, TextView answerText, RadioButton optionARadio, ImageView imageView, TextView analysisText, RadioButton optionBRadio, LinesEditView etAnswer, LinesEditView etIdeas, LinesEditView etQuestionStem, LinesEditView etSolving, TextView remarkText, RoundedImageView photoImage, ConstraintLayout contentContainer, ConstraintLayout analysisContainer, NestedScrollView scrollContainer, TextView sourceText, RecyclerView tagsList, RecyclerView imagesList, RecyclerView relatedList, RadioGroup choiceGroup, TextView scoreText, TextView dateText, TextView difficultyText, TextView typeText, HybridWebView questionWebView, HybridWebView answerWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.questionText = questionText;
        this.answerText = answerText;
        this.optionARadio = optionARadio;
        this.imageView = imageView;
        this.analysisText = analysisText;
        this.optionBRadio = optionBRadio;
        this.etAnswer = etAnswer;
        this.etIdeas = etIdeas;
        this.etQuestionStem = etQuestionStem;
        this.etSolving = etSolving;
        this.remarkText = remarkText;
        this.photoImage = photoImage;
        this.contentContainer = contentContainer;
        this.analysisContainer = analysisContainer;
        this.scrollContainer = scrollContainer;
        this.sourceText = sourceText;
        this.tagsList = tagsList;
        this.imagesList = imagesList;
        this.relatedList = relatedList;
        this.choiceGroup = choiceGroup;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.difficultyText = difficultyText;
        this.typeText = typeText;
        this.questionWebView = questionWebView;
        this.answerWebView = answerWebView;
    }

    public abstract void setWrongBookEntity(@Nullable com.lantalix.wonderfulprinter.entity.WrongBookEntityNew wrongBookEntity);

    /**
     * Takes Boolean rather than boolean, so a caller holding a primitive gets autoboxing and null
     * stays a legal argument.
     */
    public abstract void setShowWeb(@Nullable Boolean showWeb);

    /**
     * Same boxed contract as setShowWeb: true, false and null can all be passed.
     */
    public abstract void setShowStemText(@Nullable Boolean showStemText);

}
