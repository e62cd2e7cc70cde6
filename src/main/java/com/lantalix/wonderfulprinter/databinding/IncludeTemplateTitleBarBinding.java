package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/include_template_title_bar.
 */
public abstract class IncludeTemplateTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout llToolbar;
    @NonNull
    public final LinearLayout layoutNoteText;
    @NonNull
    public final TextView draftButton;
    @NonNull
    public final TextView downloadButton;
    @NonNull
    public final TextView printButton;
    @NonNull
    public final LinearLayout llBottom;

    protected IncludeTemplateTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView backButton, LinearLayout llToolbar, LinearLayout layoutNoteText, TextView draftButton, TextView downloadButton, TextView printButton, LinearLayout llBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.backButton = backButton;
        this.llToolbar = llToolbar;
        this.layoutNoteText = layoutNoteText;
        this.draftButton = draftButton;
        this.downloadButton = downloadButton;
        this.printButton = printButton;
        this.llBottom = llBottom;
    }
}
