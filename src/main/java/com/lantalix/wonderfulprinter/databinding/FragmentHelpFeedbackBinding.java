/*
 * Base binding that exposes the help page's web view and feedback text view; the subclass finds
 * both by id.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHelpFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final com.lantalix.wonderfulprinter.widget.CommonWebView webView;
    @NonNull
    public final TextView tvFeedback;

    /**
     * Stores both views; this binding has no variables or listeners.
     */
    public FragmentHelpFeedbackBinding(Object _bindingComponent, View root, int localFieldCount
        , com.lantalix.wonderfulprinter.widget.CommonWebView webView, TextView tvFeedback
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.tvFeedback = tvFeedback;
    }
}
