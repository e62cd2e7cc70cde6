/*
 * Declares the bind-card dialog's views and the bindable dialog fragment field, and leaves
 * setDialogFragment to the implementing subclass. The constructor lets the base class record the
 * root and local field count, then only stores the eleven views it is given. It does no lookups of
 * its own, so each argument must already be the matching view from the inflated layout, in the
 * declared order.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBindVipcradBinding extends ViewDataBinding {

    @NonNull
    public final com.lantalix.wonderfulprinter.widget.CircleImageView circleTitle;
    @NonNull
    public final android.widget.EditText cardNumberInput;
    @NonNull
    public final android.widget.EditText passwordInput;
    @NonNull
    public final android.widget.ImageView tipIcon;
    @NonNull
    public final android.widget.LinearLayout cardContainer;
    @NonNull
    public final android.widget.LinearLayout passwordContainer;
    @NonNull
    public final android.widget.RelativeLayout vipContainer;
    @NonNull
    public final android.widget.RelativeLayout titleContainer;
    @NonNull
    public final android.widget.TextView bindButton;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView showVipText;
    @Bindable
    public com.lantalix.wonderfulprinter.fragment.BindVipCardDialogFragment mDialogFragment;

    public DialogBindVipcradBinding(Object bindingComponent, View root, int localFieldCount
        , com.lantalix.wonderfulprinter.widget.CircleImageView circleTitle
        , android.widget.EditText cardNumberInput
        , android.widget.EditText passwordInput
        , android.widget.ImageView tipIcon
        , android.widget.LinearLayout cardContainer
        , android.widget.LinearLayout passwordContainer
        , android.widget.RelativeLayout vipContainer
        , android.widget.RelativeLayout titleContainer
        , android.widget.TextView bindButton
        , android.widget.TextView cancelButton
        , android.widget.TextView showVipText
        ) {
        super(bindingComponent, root, localFieldCount);
      this.circleTitle = circleTitle;
      this.cardNumberInput = cardNumberInput;
      this.passwordInput = passwordInput;
      this.tipIcon = tipIcon;
      this.cardContainer = cardContainer;
      this.passwordContainer = passwordContainer;
      this.vipContainer = vipContainer;
      this.titleContainer = titleContainer;
      this.bindButton = bindButton;
      this.cancelButton = cancelButton;
      this.showVipText = showVipText;
    }

    /**
     * Implementations store the fragment and refresh the click listeners of the bind and cancel
     * buttons; null is accepted and leaves both buttons without a listener after the next pass.
     */
    public abstract void setDialogFragment(@Nullable com.lantalix.wonderfulprinter.fragment.BindVipCardDialogFragment DialogFragment);
}
