/*
 * Declares a binding base holding fifteen view references fixed at construction and three bindable
 * values: two Booleans and a DebouncedClickListener. The setters for those values are abstract, so
 * a concrete subclass decides how each value reaches the views. The constructor forwards the
 * ViewDataBinding arguments and then stores each view once in a final field.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class FragmentAppSettingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout accountLayout;

    @NonNull
    public final ConstraintLayout aboutLayout;

    @NonNull
    public final ConstraintLayout cacheLayout;

    @NonNull
    public final ConstraintLayout updateLayout;

    @NonNull
    public final ConstraintLayout logoutLayout;

    @NonNull
    public final TextView cacheSizeText;

    @NonNull
    public final ConstraintLayout languageLayout;

    @NonNull
    public final ConstraintLayout privacyLayout;

    @NonNull
    public final ConstraintLayout notifyLayout;

    @NonNull
    public final ConstraintLayout loginLayout;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView loginStatusText;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View loggedInView;

    /**
     * These bindable values are public fields with no getters here, so readers use the fields
     * directly. A direct write sends no property-change notification.
     */
    @Bindable
    public Boolean mFirstLaunch;
    @Bindable
    public Boolean mPushEnabled;

    @Bindable
    public DebouncedClickListener mClickListener;

    /**
     * Argument order must match the field order. Nine of the parameters are ConstraintLayouts and
     * four are TextViews, so two of the same type swapped by mistake still compile.
     */
    public FragmentAppSettingBinding(Object bindingComponent, View root, int localFieldCount,
                                        ConstraintLayout accountLayout,ConstraintLayout aboutLayout,
                                        ConstraintLayout cacheLayout,ConstraintLayout updateLayout,
                                        ConstraintLayout logoutLayout,TextView cacheSizeText,
                                        ConstraintLayout languageLayout,ConstraintLayout privacyLayout,
                                        ConstraintLayout notifyLayout,ConstraintLayout loginLayout,
                                        TextView versionText, CommonTitleBar titleBar,
                                        TextView nicknameText,TextView loginStatusText,
                                        View loggedInView) {
        // localFieldCount is passed through to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.accountLayout = accountLayout;
        this.aboutLayout = aboutLayout;
        this.cacheLayout = cacheLayout;
        this.updateLayout = updateLayout;
        this.logoutLayout = logoutLayout;
        this.cacheSizeText = cacheSizeText;
        this.languageLayout = languageLayout;
        this.privacyLayout = privacyLayout;
        this.notifyLayout = notifyLayout;
        this.loginLayout = loginLayout;
        this.versionText = versionText;
        this.titleBar = titleBar;
        this.nicknameText = nicknameText;
        this.loginStatusText = loginStatusText;
        this.loggedInView = loggedInView;
    }

    public abstract void setClickListener(@Nullable DebouncedClickListener clickListener);

    public abstract void setPushEnabled(@Nullable Boolean pushEnabled);

    public abstract void setFirstLaunch(@Nullable Boolean firstLaunch);

}
