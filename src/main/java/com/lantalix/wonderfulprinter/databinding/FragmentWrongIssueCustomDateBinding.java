/*
 * Holds the four views of a date-picking layout: a calendar, previous-month and next-month images,
 * and a date label. A subclass finds these views and passes them in, and the constructor stores
 * them once the base class is set up.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;

public abstract class FragmentWrongIssueCustomDateBinding extends ViewDataBinding {
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ImageView imageViewNextMonth;
    @NonNull
    public final ImageView imageViewPrevMonth;
    @NonNull
    public final TextView textViewDate;

    /**
     * imageViewNextMonth comes before imageViewPrevMonth. Both are ImageViews, so swapping them at
     * the call site would still compile but would bind the wrong views.
     */
    public FragmentWrongIssueCustomDateBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CalendarView calendarView, ImageView imageViewNextMonth,
            ImageView imageViewPrevMonth, TextView textViewDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.imageViewNextMonth = imageViewNextMonth;
        this.imageViewPrevMonth = imageViewPrevMonth;
        this.textViewDate = textViewDate;
    }
}
