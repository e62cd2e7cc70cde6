/*
 * Exposes a web view, a title text, a line view and a title bar from one layout as final, non-null
 * fields, plus a bindable click listener. A subclass locates the views, passes them to the
 * constructor and implements setViewModel so that a new listener reaches the clickable view.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;

public abstract class ActivityLearnChineseStrokesWebBinding extends ViewDataBinding {
    @NonNull
    public final CommonWebView webView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View line;

    @NonNull
    public final CommonTitleBar toolbar;

    @Bindable
    public DebouncedClickListener mViewModel;

    public ActivityLearnChineseStrokesWebBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CommonWebView webView, TextView titleText, View line,
        CommonTitleBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.titleText = titleText;
        this.line = line;
        this.toolbar = toolbar;
    }

    /**
     * The subclass below stores the listener, sets a dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable DebouncedClickListener viewModel);
}
