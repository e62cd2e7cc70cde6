/*
 * Abstract base for a year calendar day cell, holding two image views and the date, month and
 * state text views. It declares no bindable values, so it only gives typed access to the views its
 * subclass supplies.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemYearCalendarChildBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewBackground;
    @NonNull
    public final ImageView imageViewIndication;
    @NonNull
    public final TextView textViewDate;
    @NonNull
    public final TextView textViewMonth;
    @NonNull
    public final TextView textViewState;

    /**
     * Stores each view exactly as passed; nothing here reads or changes them.
     */
    public ItemYearCalendarChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewBackground
        , ImageView imageViewIndication
        , TextView textViewDate
        , TextView textViewMonth
        , TextView textViewState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewBackground = imageViewBackground;
        this.imageViewIndication = imageViewIndication;
        this.textViewDate = textViewDate;
        this.textViewMonth = textViewMonth;
        this.textViewState = textViewState;
    }
}
