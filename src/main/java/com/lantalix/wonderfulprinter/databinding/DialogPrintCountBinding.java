/*
 * Declares the print-count dialog's seven views and its two variables: a click handler that
 * receives button taps, and the fragment. A subclass passes the views into the constructor and
 * implements both setters. Those setters decide whether a change triggers a rebind.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.fragment.PrintCountDialogFragment;

public abstract class DialogPrintCountBinding extends ViewDataBinding {
    @NonNull
    public final EditText editCropCount;
    @NonNull
    public final ImageView decreaseButton;
    @NonNull
    public final ImageView increaseButton;
    @NonNull
    public final RelativeLayout countLayout;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView confirmView;
    @NonNull
    public final TextView titleView;
    /**
     * The subclass reads this at tap time, so replacing it redirects later taps; while it is null,
     * taps do nothing.
     */
    @Bindable
    public PrintCountDialogFragment.ClickHandler mClickHandler;
    @Bindable
    public PrintCountDialogFragment mFragment;

    /**
     * countLayout arrives from the subclass's slot 0, the root RelativeLayout, while titleView and
     * editCropCount come from the two id-mapped slots.
     */
    public DialogPrintCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editCropCount, ImageView decreaseButton, ImageView increaseButton, RelativeLayout countLayout
        , TextView cancelView, TextView confirmView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editCropCount = editCropCount;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.countLayout = countLayout;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.titleView = titleView;
    }
    public abstract void setClickHandler(@Nullable PrintCountDialogFragment.ClickHandler clickHandler);
    public abstract void setFragment(@Nullable PrintCountDialogFragment fragment);
}
