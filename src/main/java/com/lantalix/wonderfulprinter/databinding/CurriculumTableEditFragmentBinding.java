/*
 * Declares the binding for a curriculum table edit screen. It holds a header with back and add
 * ImageViews and a title, week and course RecyclerViews, a ScheduleTableView, week, month and
 * setting TextViews, and a bottom RelativeLayout. The constructor stores each view in a non-null
 * final field in the order given, and the concrete subclass supplies the views from its bindings
 * array. Four bindable fields carry the data the layout can bind: a view model, a click handler,
 * an Integer and a Boolean.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditFragment;
import com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditViewModel;

public abstract class CurriculumTableEditFragmentBinding extends ViewDataBinding {




    @NonNull
    public final android.widget.LinearLayout linearLayoutMain;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutHeader;
    @NonNull
    public final android.widget.LinearLayout linearLayoutWeek;
    @NonNull
    public final android.widget.ImageView imageViewBack;
    @NonNull
    public final android.widget.ImageView imageViewAdd;
    @NonNull
    public final android.widget.TextView textViewTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewWeek;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewCourse;
    @NonNull
    public final com.lantalix.wonderfulprinter.widget.ScheduleTableView scheduleTableView;
    @NonNull
    public final android.widget.TextView textViewWeek;
    @NonNull
    public final android.widget.TextView textViewMonth;
    @NonNull
    public final android.widget.TextView textViewSetting;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutBottom;
    /**
     * The bindable fields start null and are written by the subclass. Abstract setters are
     * declared only for viewClick and intValue, so callers holding the base type can set just
     * those two directly.
     */
    @Bindable
    public CurriculumTableEditViewModel viewModel;
    @Bindable
    public CurriculumTableEditFragment.ViewClick viewClick;
    /**
     * These are boxed types, so null is a possible value alongside any number or boolean.
     */
    @Bindable
    public Integer intValue;
    @Bindable
    public Boolean boolValue;


    public abstract void setViewClick(@Nullable com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditFragment.ViewClick viewClick);
    public abstract void setIntValue(@Nullable java.lang.Integer intValue);
    /**
     * Arguments must arrive in exactly this order; the subclass constructor casts each bindings
     * slot to the matching view type before calling here.
     */
    public CurriculumTableEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearLayoutMain
        , android.widget.RelativeLayout relativeLayoutHeader
        , android.widget.LinearLayout linearLayoutWeek
        , android.widget.ImageView imageViewBack
        , android.widget.ImageView imageViewAdd
        , android.widget.TextView textViewTitle
        , androidx.recyclerview.widget.RecyclerView recyclerViewWeek
        , androidx.recyclerview.widget.RecyclerView recyclerViewCourse
        , com.lantalix.wonderfulprinter.widget.ScheduleTableView scheduleTableView
        , android.widget.TextView textViewWeek
        , android.widget.TextView textViewMonth
        , android.widget.TextView textViewSetting
        , android.widget.RelativeLayout relativeLayoutBottom
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayoutMain = linearLayoutMain;
        this.relativeLayoutHeader = relativeLayoutHeader;
        this.linearLayoutWeek = linearLayoutWeek;
        this.imageViewBack = imageViewBack;
        this.imageViewAdd = imageViewAdd;
        this.textViewTitle = textViewTitle;
        this.recyclerViewWeek = recyclerViewWeek;
        this.recyclerViewCourse = recyclerViewCourse;
        this.scheduleTableView = scheduleTableView;
        this.textViewWeek = textViewWeek;
        this.textViewMonth = textViewMonth;
        this.textViewSetting = textViewSetting;
        this.relativeLayoutBottom = relativeLayoutBottom;
    }
}
