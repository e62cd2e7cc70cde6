/*
 * Holds a four-button menu's views and a click presenter field marked @Bindable; the views are
 * assigned once in the constructor, and setClickPresenter is left to a subclass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.editquestion.EditQuestionFragment;

public abstract class ViewQuestionBottomMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnOcr;
    @NonNull
    public final TextView btnInsertPaper;
    @NonNull
    public final TextView btnEdit;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The subclass's click handler reads this at tap time, so it may stay null until a presenter
     * is set.
     */
    @Bindable
    public EditQuestionFragment.ClickPresenter mClickPresenter;

    public ViewQuestionBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, TextView btnOcr, TextView btnInsertPaper, TextView btnEdit, TextView btnSearch
        ) {
        // Views arrive from a subclass that found them in the inflated layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOcr = btnOcr;
        this.btnInsertPaper = btnInsertPaper;
        this.btnEdit = btnEdit;
        this.btnSearch = btnSearch;
        this.rootLayout = rootLayout;
    }
    public abstract void setClickPresenter(@Nullable EditQuestionFragment.ClickPresenter ClickPresenter);
}
