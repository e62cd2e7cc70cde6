/*
 * Holds the views of a print-preview bottom bar: the same seven views as the material bottom bar
 * plus three extra names. The constructor takes only seven views and assigns each extra name from
 * one of them, so the binding references seven distinct views through ten fields.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 底部栏
 */
public abstract class ViewPrintPreviewBottomBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final ImageView ivBottomShow;
    @NonNull
    public final ImageView ivLantalix;
    @NonNull
    public final View line;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvBottomNote;
    @NonNull
    public final TextView tvTagNote;
    /**
     * The print screens' names for the tag note, the bottom note and the confirm button; each
     * refers to the same view as the field above it in the layout.
     */
    @NonNull
    public final TextView tvPrintTag;
    @NonNull
    public final TextView tvPreviewTitle;
    @NonNull
    public final TextView btnPrint;
    public ViewPrintPreviewBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnConfirm, ImageView ivBottomShow, ImageView ivLantalix, View line
        , RelativeLayout rootLayout, TextView tvBottomNote, TextView tvTagNote) {
        // The field count passed up is how many observable fields this binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.ivBottomShow = ivBottomShow;
        this.ivLantalix = ivLantalix;
        this.line = line;
        this.rootLayout = rootLayout;
        this.tvBottomNote = tvBottomNote;
        this.tvTagNote = tvTagNote;
        // A listener or text set through either name of a pair lands on the same view, since no
        // new view is created here.
        this.tvPrintTag = tvTagNote;
        this.tvPreviewTitle = tvBottomNote;
        this.btnPrint = btnConfirm;
    }
}
