/*
 * Declares the typed view references and two bindable variables, a login flag and a click handler,
 * for the newer user-center layout. FragmentUsercenterNewBindingImpl finds the views, passes them
 * in here, and implements the two abstract setters. Callers set both variables through those
 * setters. The subclass then shows or hides views based on the login flag and routes clicks on
 * sixteen views to the one handler.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;

public abstract class FragmentUsercenterNewBinding extends ViewDataBinding {

    /**
     * Each click on a bound view is forwarded here through a wrapper in the subclass. Null removes
     * the listeners on the next pass.
     */
    @Bindable
    public DebouncedClickListener mClickHandler;

    /**
     * Boxed so it can be unset. The subclass unboxes it with safeUnbox, so null is treated as
     * logged out.
     */
    @Bindable
    public Boolean mLoggedIn;

    @NonNull
    public final TextView loginText;

    @NonNull
    public final LinearLayout functionBlock;

    @NonNull
    public final CircleBorderImageView avatar;

    @NonNull
    public final ImageView loggedInIcon;

    @NonNull
    public final ImageView loggedOutIcon;

    @NonNull
    public final NestedScrollView nestedScrollvView;

    @NonNull
    public final FrameLayout rlTopView;

    @NonNull
    public final FrameLayout titleBar;

    /**
     * Typed as a plain View; the subclass sets nothing on it and only stores the reference.
     */
    @NonNull
    public final View titleBarHeight;

    @NonNull
    public final ImageView titleBg;

    @NonNull
    public final TextView couponText;

    @NonNull
    public final TextView creditText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView orderText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView signText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final TextView printCountText;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView feedbackText;

    /**
     * Positional like the rest of the class, so the subclass's super call must list the slots in
     * this exact order. With sixteen TextView parameters, a swapped pair would still compile.
     */
    public FragmentUsercenterNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView loginText, LinearLayout functionBlock, CircleBorderImageView avatar,
        ImageView loggedInIcon, ImageView loggedOutIcon, NestedScrollView nestedScrollvView,
        FrameLayout rlTopView, FrameLayout titleBar, View titleBarHeight, ImageView titleBg,
        TextView couponText, TextView creditText, TextView emailText, TextView messageText,
        TextView orderText, TextView levelText, TextView phoneText, TextView scoreText,
        TextView signText, TextView statusText, TextView versionText, TextView pointsText,
        TextView printCountText, TextView helpText, TextView feedbackText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginText = loginText;
        this.functionBlock = functionBlock;
        this.avatar = avatar;
        this.loggedInIcon = loggedInIcon;
        this.loggedOutIcon = loggedOutIcon;
        this.nestedScrollvView = nestedScrollvView;
        this.rlTopView = rlTopView;
        this.titleBar = titleBar;
        this.titleBarHeight = titleBarHeight;
        this.titleBg = titleBg;
        this.couponText = couponText;
        this.creditText = creditText;
        this.emailText = emailText;
        this.messageText = messageText;
        this.orderText = orderText;
        this.levelText = levelText;
        this.phoneText = phoneText;
        this.scoreText = scoreText;
        this.signText = signText;
        this.statusText = statusText;
        this.versionText = versionText;
        this.pointsText = pointsText;
        this.printCountText = printCountText;
        this.helpText = helpText;
        this.feedbackText = feedbackText;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind. Setting the field
     * directly would not refresh the views.
     */
    public abstract void setClickHandler(@Nullable DebouncedClickListener ClickHandler);

    public abstract void setLoggedIn(@Nullable Boolean LoggedIn);

}
