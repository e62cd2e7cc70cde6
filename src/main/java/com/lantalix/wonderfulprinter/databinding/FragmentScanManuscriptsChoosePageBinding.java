/*
 * Declares the choose-page screen's view references and its two bindable variables, a
 * ScanMuansciptsChoosePageViewModel and a page position. The setters that mark views dirty and
 * schedule a rebind are left to the implementing class.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.print.ScanMuansciptsChoosePageViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.lantalix.wonderfulprinter.widget.LantalixSelectMultiPaperWidthView;

public abstract class FragmentScanManuscriptsChoosePageBinding
extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FrameLayout checkboxLayout;
    @NonNull
    public final LantalixSelectMultiPaperWidthView multiPaperView;
    @NonNull
    public final ImageView nextPager;
    @NonNull
    public final ImageView previousPager;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final CustomViewPager viewPager;
    /**
     * Assigned by the implementation's setViewModel, which also flags the pager buttons and
     * loading bar for refresh.
     */
    @Bindable
    public ScanMuansciptsChoosePageViewModel mViewModel;
    /**
     * Stays null until setPosition is called, and a null position is read as page 0.
     */
    @Bindable
    public Integer mPosition;

    /**
     * Each view is passed in by the implementing constructor from its mapped bindings array.
     * _localFieldCount tells the base class how many observable fields to track.
     */
    public FragmentScanManuscriptsChoosePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox, FrameLayout checkboxLayout, LantalixSelectMultiPaperWidthView multiPaperView, ImageView nextPager, ImageView previousPager
        , ProgressBar loadingBar, CommonTitleBar titleBar, CustomViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.checkboxLayout = checkboxLayout;
        this.multiPaperView = multiPaperView;
        this.nextPager = nextPager;
        this.previousPager = previousPager;
        this.loadingBar = loadingBar;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    /**
     * The implementation stores the value in mPosition and schedules a rebind, so both pager
     * buttons' enabled state follows it.
     */
    public abstract void setPosition(@Nullable Integer Position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
}
