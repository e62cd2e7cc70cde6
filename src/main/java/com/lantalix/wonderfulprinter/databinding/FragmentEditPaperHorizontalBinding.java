/*
 * Declares the typed surface of the horizontal edit-paper layout binding: one final reference for
 * each exposed view, plus two bindable variables, a view model and a presenter. The constructor
 * forwards the component, root and field count to ViewDataBinding and stores each argument in
 * order. It does no view lookup, so a subclass must supply views from the inflated hierarchy in
 * this exact parameter order. Unlike the bottom panel binding, it declares no abstract setters.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperViewModel;
import com.lantalix.wonderfulprinter.widget.CustomHorizontalScrollview;
import com.lantalix.wonderfulprinter.widget.HRulerView;
import com.lantalix.wonderfulprinter.widget.ItalicEditText;
import com.lantalix.wonderfulprinter.widget.VSawtoothView;

public abstract class FragmentEditPaperHorizontalBinding extends ViewDataBinding {
    /**
     * Four fields use custom widget classes from the project's widget package, so the subclass
     * must cast to exactly these classes or construction fails with a ClassCastException.
     */
    @NonNull
    public final ItalicEditText italicEditText;
    @NonNull
    public final FrameLayout themeContentLayout;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final HRulerView horizontalRuler;
    @NonNull
    public final ImageView themeBottomView;
    @NonNull
    public final ImageView themeTopView;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final LinearLayout centerContainer;
    @NonNull
    public final LinearLayout outerContainer;
    @NonNull
    public final VSawtoothView verticalSawtooth;
    @NonNull
    public final CustomHorizontalScrollview scrollView;
    @NonNull
    public final TextView titleText;
    @Bindable
    public EditPaperViewModel mViewModel;
    @Bindable
    public DebouncedClickListener mPresenter;

    /**
     * Several parameters share the FrameLayout, ImageView or LinearLayout type, so a swapped
     * argument compiles but binds the wrong view to a field.
     */
    public FragmentEditPaperHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lantalix.wonderfulprinter.widget.ItalicEditText italicEditText
        , android.widget.FrameLayout themeContentLayout
        , android.widget.FrameLayout frameBottom
        , com.lantalix.wonderfulprinter.widget.HRulerView horizontalRuler
        , android.widget.ImageView themeBottomView
        , android.widget.ImageView themeTopView
        , android.widget.LinearLayout leftContainer
        , android.widget.LinearLayout rightContainer
        , android.widget.LinearLayout centerContainer
        , android.widget.LinearLayout outerContainer
        , com.lantalix.wonderfulprinter.widget.VSawtoothView verticalSawtooth
        , com.lantalix.wonderfulprinter.widget.CustomHorizontalScrollview scrollView
        , android.widget.TextView titleText
    ) {
        // Passes the local field count to the superclass before any view is stored, since
        // ViewDataBinding sizes its observer storage from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.italicEditText = italicEditText;
        this.themeContentLayout = themeContentLayout;
        this.frameBottom = frameBottom;
        this.horizontalRuler = horizontalRuler;
        this.themeBottomView = themeBottomView;
        this.themeTopView = themeTopView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.centerContainer = centerContainer;
        this.outerContainer = outerContainer;
        this.verticalSawtooth = verticalSawtooth;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }
}
