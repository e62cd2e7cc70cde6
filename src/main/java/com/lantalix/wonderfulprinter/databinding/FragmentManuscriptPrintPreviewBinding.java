/*
 * Declares the typed fields for the manuscript print-preview layout: a paging view with previous
 * and next controls, a selection check box and a bottom bar. It also declares a bindable position,
 * which the subclass turns into visibility of the page controls. The subclass constructor fills
 * every view field once, and setPosition is the only declared setter.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentManuscriptPrintPreviewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout pageFrame;

    @NonNull
    public final CheckBox selectCheckBox;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final TextView nextPagerText;

    @NonNull
    public final TextView previousPagerText;

    @NonNull
    public final View titleBar;

    @NonNull
    public final View maskView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Declared as Integer, so it can be null. The subclass reads it through safeUnbox, which
     * treats null as 0.
     */
    @Bindable
    public Integer position;

    public FragmentManuscriptPrintPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout pageFrame, CheckBox selectCheckBox, LinearLayout bottomLayout, ImageView previousButton,
        ImageView nextButton, TextView nextPagerText, TextView previousPagerText, View titleBar, View maskView,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageFrame = pageFrame;
        this.selectCheckBox = selectCheckBox;
        this.bottomLayout = bottomLayout;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.nextPagerText = nextPagerText;
        this.previousPagerText = previousPagerText;
        this.titleBar = titleBar;
        this.maskView = maskView;
        this.viewPager = viewPager;
    }

    /**
     * The subclass implements this to store the value and schedule a rebind.
     */
    public abstract void setPosition(@Nullable Integer position);
}
