/*
 * Abstract base for the grade list item. It holds the selector image and the count and grade text
 * views handed in by its subclass, plus bindable date, grade and selected values; of these,
 * subclasses must implement only setGrade.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWrongBookGradeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewSelector;
    @NonNull
    public final TextView textViewCount;
    @NonNull
    public final TextView textViewGrade;
    @Bindable
    public String date;
    @Bindable
    public String grade;
    @Bindable
    public Boolean selected;

    /**
     * Passes the local field count to ViewDataBinding and stores the three views exactly as given.
     */
    public ItemWrongBookGradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewSelector
        , TextView textViewCount
        , TextView textViewGrade
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewSelector = imageViewSelector;
        this.textViewCount = textViewCount;
        this.textViewGrade = textViewGrade;
    }
    public abstract void setGrade(@Nullable String grade);

}
