/*
 * Exposes nineteen views of one layout, three images, a scroll view, two divider lines, a row
 * container and twelve text options, as final, non-null fields, plus a bindable click listener
 * that a subclass wires to the clickable views. The constructor only stores views a subclass has
 * already located. setViewModel is left abstract so the subclass can record the change and
 * schedule a rebind.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public abstract class ActivityLearnChineseMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View divideLineOne;

    @NonNull
    public final View divideLineTwo;

    @NonNull
    public final ImageView imageViewBackground;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout llView1;

    @NonNull
    public final TextView tvOption1;

    @NonNull
    public final TextView tvOption10;

    @NonNull
    public final TextView tvOption11;

    @NonNull
    public final TextView tvOption12;

    @NonNull
    public final TextView tvOption2;

    @NonNull
    public final TextView tvOption3;

    @NonNull
    public final TextView tvOption4;

    @NonNull
    public final TextView tvOption5;

    @NonNull
    public final TextView tvOption6;

    @NonNull
    public final TextView tvOption7;

    @NonNull
    public final TextView tvOption8;

    @NonNull
    public final TextView tvOption9;

    /**
     * Assigned by setViewModel in the subclass, which also marks the binding dirty; writing the
     * field directly schedules no pass.
     */
    @Bindable
    public DebouncedClickListener mViewModel;

    /**
     * Arguments bind by position, and tvOption1 through tvOption12 arrive in numeric order, unlike
     * the field declarations, so a subclass must pass them in that order.
     */
    public ActivityLearnChineseMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, NestedScrollView scrollView, View divideLineOne, View divideLineTwo,
        ImageView imageViewBackground, ImageView img, LinearLayout llView1, TextView tvOption1,
        TextView tvOption2, TextView tvOption3, TextView tvOption4, TextView tvOption5,
        TextView tvOption6, TextView tvOption7, TextView tvOption8, TextView tvOption9, TextView tvOption10,
        TextView tvOption11, TextView tvOption12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.divideLineOne = divideLineOne;
        this.divideLineTwo = divideLineTwo;
        this.imageViewBackground = imageViewBackground;
        this.img = img;
        this.llView1 = llView1;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
        this.tvOption4 = tvOption4;
        this.tvOption5 = tvOption5;
        this.tvOption6 = tvOption6;
        this.tvOption7 = tvOption7;
        this.tvOption8 = tvOption8;
        this.tvOption9 = tvOption9;
        this.tvOption10 = tvOption10;
        this.tvOption11 = tvOption11;
        this.tvOption12 = tvOption12;
    }

    /**
     * Implementations store the listener; the subclass below also sets a dirty bit and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable DebouncedClickListener viewModel);
}
