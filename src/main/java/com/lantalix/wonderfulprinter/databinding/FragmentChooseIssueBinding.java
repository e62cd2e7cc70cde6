/*
 * Declares the view references and the bindable view model for a layout that has a web view,
 * font-size controls, a bottom bar and a title bar. Every view reference is final and is set once
 * by the constructor, so a subclass has to look all the views up before calling it. Only viewModel
 * can be replaced later.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

/**
 * Abstract because it only stores references; finding the views in the tree and refreshing them is
 * left to a subclass.
 */
public abstract class FragmentChooseIssueBinding extends ViewDataBinding {
    @NonNull
    public final ImageView biggerFont;
    @NonNull
    public final CommonWebView commonWebview;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView fontSize;
    @NonNull
    public final RelativeLayout fontSizeBlock;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final TextView resetBlock;
    @NonNull
    public final CustomSeekBar seekbarFontSize;
    @NonNull
    public final ImageView smallerFont;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView selectAll;
    /**
     * Public and mutable; in the shown subclass, setViewModel writes it without refreshing any
     * view.
     */
    @Bindable
    public BaseViewModel viewModel;


    /**
     * The first three arguments go straight to ViewDataBinding, and the views follow in this fixed
     * order. Several arguments share a type (two ImageViews, three TextViews), so a caller that
     * swaps neighbours still compiles but wires the wrong view to a field.
     */
    public FragmentChooseIssueBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView biggerFont, CommonWebView commonWebview, View divider, TextView fontSize, RelativeLayout fontSizeBlock, LinearLayout llBottom, TextView resetBlock, CustomSeekBar seekbarFontSize, ImageView smallerFont,CommonTitleBar titleBar, TextView selectAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.biggerFont = biggerFont;
        this.commonWebview = commonWebview;
        this.divider = divider;
        this.fontSize = fontSize;
        this.fontSizeBlock = fontSizeBlock;
        this.llBottom = llBottom;
        this.resetBlock = resetBlock;
        this.seekbarFontSize = seekbarFontSize;
        this.smallerFont = smallerFont;
        this.titleBar = titleBar;
        this.selectAll=selectAll;
    }

}
