/*
 * Typed holder for the font shop fragment's views. It exposes the title bar and the web view as
 * final fields that the constructor sets once. The binding work is done by the subclass
 * FontShopFragmentBindingImpl.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;

public abstract class FontShopFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final CommonWebView webView;

    public FontShopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTitleBar titleBar, CommonWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
