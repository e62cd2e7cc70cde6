package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;

/**
 * Binding of layout/subject_lib_list_fragment.
 */
public abstract class SubjectLibListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final CommonWebView webView;

    protected SubjectLibListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar titleBar, CommonWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
