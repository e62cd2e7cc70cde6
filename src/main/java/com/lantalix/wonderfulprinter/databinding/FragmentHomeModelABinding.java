/*
 * Declares the fields for a home page layout, a bindable view model slot, and a constructor that
 * stores each view. The layout has a Banner with a CircleIndicator, a scroll view with a title,
 * nine icon images, five labels, five dividers and a ConstraintLayout Group. The constructor takes
 * each view passed in by the concrete binding and forwards root and local field count to
 * ViewDataBinding. No setter for the view model is declared in this class.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.homepage.AHomePageViewModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class FragmentHomeModelABinding extends ViewDataBinding {
    /**
     * Banner and CircleIndicator are classes from the com.youth.banner library; this class only
     * holds references to them.
     */
    @NonNull
    public final Banner banner;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * A ConstraintLayout Group applies visibility changes to all the views it references at once.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatImageView ivIcon1;
    @NonNull
    public final AppCompatImageView ivIcon2;
    @NonNull
    public final AppCompatImageView ivIcon3;
    @NonNull
    public final AppCompatImageView ivIcon4;
    @NonNull
    public final AppCompatImageView ivIcon5;
    @NonNull
    public final AppCompatImageView ivIcon6;
    @NonNull
    public final AppCompatImageView ivIcon7;
    @NonNull
    public final AppCompatImageView ivIcon8;
    @NonNull
    public final AppCompatImageView ivIcon9;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView tvLabel1;
    @NonNull
    public final TextView tvLabel2;
    @NonNull
    public final TextView tvLabel3;
    @NonNull
    public final TextView tvLabel4;
    @NonNull
    public final TextView tvLabel5;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final TextView tvMore;
    /**
     * The dividers are typed as plain View, so only View methods are available through them
     * without a cast.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @Bindable
    public AHomePageViewModel mViewModel;

    /**
     * The parameter order must match the order in which the concrete binding passes its cast
     * views. Reordering same-typed arguments, such as the AppCompatImageView icons or the TextView
     * labels, would swap fields without any compile error.
     */
    public FragmentHomeModelABinding(Object _bindingComponent, View root, int localFieldCount
        , Banner banner, CircleIndicator indicator, FrameLayout frameLayout
        , ConstraintLayout constraintLayout, Group group, AppCompatImageView ivIcon1
        , AppCompatImageView ivIcon2, AppCompatImageView ivIcon3, AppCompatImageView ivIcon4
        , AppCompatImageView ivIcon5, AppCompatImageView ivIcon6, AppCompatImageView ivIcon7
        , AppCompatImageView ivIcon8, AppCompatImageView ivIcon9
        , NestedScrollView scrollView, AppCompatTextView titleText
        , TextView tvLabel1, TextView tvLabel2, TextView tvLabel3
        , TextView tvLabel4, TextView tvLabel5, FrameLayout frameLayout2
        , TextView tvMore, View divider1, View divider2, View divider3
        , View divider4, View divider5
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields it must track for this
        // binding.
        super(_bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.indicator = indicator;
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.group = group;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.ivIcon5 = ivIcon5;
        this.ivIcon6 = ivIcon6;
        this.ivIcon7 = ivIcon7;
        this.ivIcon8 = ivIcon8;
        this.ivIcon9 = ivIcon9;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.frameLayout2 = frameLayout2;
        this.tvMore = tvMore;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
    }
}
