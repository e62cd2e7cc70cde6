/*
 * Holds final references to five clickable containers, a rounded logo image, a title bar and two
 * text views, plus one bindable click handler, userInfo. Calling setUserInfo lets the implementing
 * binding attach that handler to all five containers on its next rebind. The logo, title bar and
 * texts are only exposed for callers to fill in.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerFirst;

    @NonNull
    public final ConstraintLayout containerSecond;

    @NonNull
    public final ConstraintLayout containerThird;

    @NonNull
    public final ConstraintLayout containerFourth;

    @NonNull
    public final ConstraintLayout containerFifth;

    @NonNull
    public final RoundedImageView logoView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView loginStatusText;

    @NonNull
    public final TextView versionText;

    /**
     * Assigning this field directly updates no view, because only setUserInfo also marks the
     * binding dirty and requests a rebind.
     */
    @Bindable
    public DebouncedClickListener userInfo;

    /**
     * Views are stored as given. The subclass decides which binding slot feeds each parameter.
     */
    public FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerFirst, ConstraintLayout containerSecond, ConstraintLayout containerThird, ConstraintLayout containerFourth, ConstraintLayout containerFifth, RoundedImageView logoView, CommonTitleBar titleBar, TextView loginStatusText, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.containerThird = containerThird;
        this.containerFourth = containerFourth;
        this.containerFifth = containerFifth;
        this.logoView = logoView;
        this.titleBar = titleBar;
        this.loginStatusText = loginStatusText;
        this.versionText = versionText;
    }

    /**
     * Passing null makes the next rebind remove the click listeners from all five containers.
     */
    public abstract void setUserInfo(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener userInfo);

}
