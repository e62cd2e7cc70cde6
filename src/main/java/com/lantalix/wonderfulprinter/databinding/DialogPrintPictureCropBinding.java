/*
 * Declares the picture-crop count dialog's six views and its two variables: the fragment, and a
 * click target whose methods the subclass calls on taps. The subclass supplies the views through
 * the constructor and implements both setters.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.printpiture.PrintPictureCropDialogFragment;

public abstract class DialogPrintPictureCropBinding extends ViewDataBinding {
    @NonNull
    public final EditText editCropCount;
    @NonNull
    public final ImageView decreaseButton;
    @NonNull
    public final ImageView increaseButton;
    @NonNull
    public final LinearLayout countLayout;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView confirmView;
    /**
     * The subclass stores this without requesting a rebind.
     */
    @Bindable
    public PrintPictureCropDialogFragment mFragment;
    /**
     * Read when a button is tapped, not when bound, so a null value makes taps do nothing.
     */
    @Bindable
    public PrintPictureCropDialogFragment.ViewClick mViewClick;

    /**
     * countLayout here is the LinearLayout from the subclass's slot 5, not the root.
     */
    public DialogPrintPictureCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editCropCount, ImageView decreaseButton, ImageView increaseButton, LinearLayout countLayout
        , TextView cancelView, TextView confirmView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editCropCount = editCropCount;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.countLayout = countLayout;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
    }
    public abstract void setFragment(@Nullable PrintPictureCropDialogFragment fragment);
    public abstract void setViewClick(@Nullable PrintPictureCropDialogFragment.ViewClick viewClick);
}
