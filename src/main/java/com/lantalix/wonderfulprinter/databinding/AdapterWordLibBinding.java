/*
 * Base binding for a word-library row. It stores six views passed in by a subclass and exposes one
 * bindable StudyPlanViewModel, whose abstract setter a subclass implements. The row's root layout
 * is not among the stored views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.StudyPlanViewModel;
import com.lantalix.wonderfulprinter.widget.CustomRoundAngleImageView;

public abstract class AdapterWordLibBinding extends ViewDataBinding {
    @NonNull
    public final CustomRoundAngleImageView icon;
    @NonNull
    public final ImageView stateIcon;
    @NonNull
    public final View line;
    @NonNull
    public final TextView count;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView state;
    /**
     * A nullable reference that stays null until setViewModel assigns it.
     */
    @Bindable
    public StudyPlanViewModel viewModel;

    /**
     * The argument order decides which view fills which field, so a subclass must pass the six
     * views in this sequence.
     */
    public AdapterWordLibBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomRoundAngleImageView icon
        , ImageView stateIcon
        , View line
        , TextView count
        , TextView name
        , TextView state
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.stateIcon = stateIcon;
        this.line = line;
        this.count = count;
        this.name = name;
        this.state = state;
    }
    public abstract void setViewModel(@Nullable StudyPlanViewModel viewModel);
}
