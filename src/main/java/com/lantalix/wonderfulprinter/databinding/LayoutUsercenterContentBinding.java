/*
 * Declares the user center content binding: two bindable variables and twenty-one view references.
 * The views are a NestedScrollView's header frame, avatar images, a camera icon and the many text
 * rows of the page. A subclass supplies the views through the constructor and reacts to the two
 * variables. The login flag drives what the header shows, and the click handler is attached to the
 * clickable rows.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;

public abstract class LayoutUsercenterContentBinding extends ViewDataBinding {
    /**
     * Nullable; the subclass reads it through safeUnbox, so null counts as logged out.
     */
    @Bindable
    public Boolean mLoggedIn;
    /**
     * One listener shared by every clickable row; setting it to null detaches the listeners on the
     * next pass.
     */
    @Bindable
    public DebouncedClickListener mClickHandler;
    @NonNull
    public final TextView aboutText;
    @NonNull
    public final TextView accountText;
    /**
     * CircleBorderImageView is the project's own widget; it receives the shared click listener.
     */
    @NonNull
    public final CircleBorderImageView avatar;
    @NonNull
    public final ImageView avatarFrame;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final TextView collectText;
    @NonNull
    public final TextView contactText;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView feedbackText;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final TextView historyText;
    @NonNull
    public final TextView logoutText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView printCountText;
    @NonNull
    public final TextView settingsText;
    @NonNull
    public final TextView shareText;
    /**
     * The one view the subclass reaches by resource id rather than by tag, and the only view whose
     * tag the subclass leaves alone.
     */
    @NonNull
    public final FrameLayout topView;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView versionText;

    /**
     * Parameter order is not field order: topView comes fifth and userName last, and the subclass
     * casts its mapped slots to match this exact sequence.
     */
    public LayoutUsercenterContentBinding(Object bindingComponent, View root, int localFieldCount, TextView aboutText, CircleBorderImageView avatar, ImageView avatarFrame, ImageView cameraIcon, FrameLayout topView, TextView accountText, TextView shareText, TextView balanceText, TextView collectText, TextView contactText, TextView couponText, TextView feedbackText, TextView helpText, TextView historyText, TextView logoutText, TextView nicknameText, TextView phoneText, TextView printCountText, TextView settingsText, TextView versionText, TextView userName) {
        super(bindingComponent, root, localFieldCount);
        this.aboutText = aboutText;
        this.accountText = accountText;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.balanceText = balanceText;
        this.cameraIcon = cameraIcon;
        this.collectText = collectText;
        this.contactText = contactText;
        this.couponText = couponText;
        this.feedbackText = feedbackText;
        this.helpText = helpText;
        this.historyText = historyText;
        this.logoutText = logoutText;
        this.nicknameText = nicknameText;
        this.phoneText = phoneText;
        this.printCountText = printCountText;
        this.settingsText = settingsText;
        this.shareText = shareText;
        this.topView = topView;
        this.userName = userName;
        this.versionText = versionText;
    }
}
