/*
 * Exposes seven views of one layout, a web view, a content column, a frame container, a print
 * settings view, a scroll view, a title bar and a mask view, as final, non-null fields, along with
 * a bindable click listener field. A subclass locates the views and passes them to the constructor
 * in the order of its parameters.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView;

public abstract class ActivityLearnChinesePrintPriviewWebBinding extends ViewDataBinding {
    @NonNull
    public final CommonWebView webView;

    @NonNull
    public final LinearLayout contentBlock;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final PrintSettingView printSettingView;

    @NonNull
    public final NestedScrollView scrollViewContent;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final View viewMaskView;

    /**
     * Bindable listener field; this class declares no setter for it, so subclasses provide one.
     */
    @Bindable
    public DebouncedClickListener mViewModel;

    /**
     * Views are matched to fields by argument position after the binding component, root and local
     * field count.
     */
    public ActivityLearnChinesePrintPriviewWebBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CommonWebView webView, LinearLayout contentBlock,
        FrameLayout flContainer, PrintSettingView printSettingView,
        NestedScrollView scrollViewContent, CommonTitleBar titleBar, View viewMaskView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.contentBlock = contentBlock;
        this.flContainer = flContainer;
        this.printSettingView = printSettingView;
        this.scrollViewContent = scrollViewContent;
        this.titleBar = titleBar;
        this.viewMaskView = viewMaskView;
    }
}
