/*
 * Declares handles for the graffiti screen's views: seven circles, five rings, four images, four
 * texts, two linear layouts, a frame container, a toolbar layout and the root. A subclass inflates
 * the layout, passes each view into the constructor and implements setPresenter. The presenter and
 * the view model are bindable variables for layout expressions, and only the presenter has an
 * abstract setter here.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.graffti.GraffitiFragment;
import com.lantalix.wonderfulprinter.ui.graffti.GraffitiViewModel;
import com.lantalix.wonderfulprinter.widget.CircleRingView;
import com.lantalix.wonderfulprinter.widget.CircleView;

public abstract class FragmentGraffitiBinding extends ViewDataBinding {
    /**
     * CircleView handles, named in the same order as the constructor's parameters.
     */
    @NonNull
    public final CircleView circleOne;
    @NonNull
    public final CircleView circleTwo;
    @NonNull
    public final CircleView circleThree;
    @NonNull
    public final CircleView circleFour;
    @NonNull
    public final CircleView circleFive;
    @NonNull
    public final CircleView circleSix;
    @NonNull
    public final CircleView circleSeven;
    /**
     * CircleRingView handles, typed apart from the plain circles.
     */
    @NonNull
    public final CircleRingView ringOne;
    @NonNull
    public final CircleRingView ringTwo;
    @NonNull
    public final CircleRingView ringThree;
    @NonNull
    public final CircleRingView ringFour;
    @NonNull
    public final CircleRingView ringFive;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Image handles, assigned in the same order as the constructor's image parameters.
     */
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final LinearLayout linearOne;
    @NonNull
    public final LinearLayout linearTwo;
    @NonNull
    public final RelativeLayout toolbarLayout;
    /**
     * Text handles, assigned in the same order as the constructor's text parameters.
     */
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;

    /**
     * Click handler type nested in the fragment class, readable from layout expressions;
     * setPresenter is the abstract way to supply it.
     */
    @Bindable
    public GraffitiFragment.ClickPresenter mPresenter;
    /**
     * View model slot with no abstract setter in this class.
     */
    @Bindable
    public GraffitiViewModel mViewModel;

    public FragmentGraffitiBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CircleView circleOne, CircleView circleTwo, CircleView circleThree,
                                      CircleView circleFour, CircleView circleFive, CircleView circleSix,
                                      CircleView circleSeven, CircleRingView ringOne,
                                      CircleRingView ringTwo, CircleRingView ringThree,
                                      CircleRingView ringFour, CircleRingView ringFive,
                                      FrameLayout frameContainer, ConstraintLayout rootLayout,
                                      ImageView imageOne, ImageView imageTwo, ImageView imageThree,
                                      ImageView imageFour, LinearLayout linearOne,
                                      LinearLayout linearTwo, RelativeLayout toolbarLayout,
                                      TextView textOne, TextView textTwo, TextView textThree,
                                      TextView textFour) {
        // _localFieldCount passes straight to the base class as the number of observable fields to
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        // Every view field is final and assigned exactly once here, so the handles never change
        // after construction; callers must pass views already found in the inflated tree.
        this.circleOne = circleOne;
        this.circleTwo = circleTwo;
        this.circleThree = circleThree;
        this.circleFour = circleFour;
        this.circleFive = circleFive;
        this.circleSix = circleSix;
        this.circleSeven = circleSeven;
        this.ringOne = ringOne;
        this.ringTwo = ringTwo;
        this.ringThree = ringThree;
        this.ringFour = ringFour;
        this.ringFive = ringFive;
        this.frameContainer = frameContainer;
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.toolbarLayout = toolbarLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * The only abstract setter, so each concrete subclass must accept the presenter.
     */
    public abstract void setPresenter(@Nullable GraffitiFragment.ClickPresenter presenter);
}
