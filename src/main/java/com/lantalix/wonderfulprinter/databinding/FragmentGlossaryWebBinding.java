/*
 * Holds the glossary web screen's views, a loading flag and a fragment reference. A subclass
 * supplies the views and implements setLoading, which decides whether the hint or the content is
 * visible.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.GlossaryWebFragment;
import com.lantalix.wonderfulprinter.widget.CommonWebView;

public abstract class FragmentGlossaryWebBinding extends ViewDataBinding {
    @NonNull
    public final CommonWebView webView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView hintImage;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView contentText;
    /**
     * Treated as false when null, during the visibility calculation.
     */
    @Bindable
    public Boolean mLoading;
    @NonNull
    public final RelativeLayout titleBar;
    /**
     * Available to layout expressions; no abstract setter is declared for it.
     */
    @Bindable
    public GlossaryWebFragment mFragment;

    public FragmentGlossaryWebBinding(Object _bindingComponent, View _root
        , int _localFieldCount, CommonWebView webView, ImageView backImage
        , ImageView hintImage, TextView hintText, TextView nameText
        , TextView contentText, RelativeLayout titleBar
        ) {
        // The implementation passes 0 local fields, as nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.backImage = backImage;
        this.hintImage = hintImage;
        this.hintText = hintText;
        this.nameText = nameText;
        this.contentText = contentText;
        this.titleBar = titleBar;
    }
    public abstract void setLoading(@Nullable Boolean loading);
}
