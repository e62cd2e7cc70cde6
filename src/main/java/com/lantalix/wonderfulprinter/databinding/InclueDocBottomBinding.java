package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/inclue_doc_bottom.
 */
public abstract class InclueDocBottomBinding extends ViewDataBinding {
    @NonNull
    public final TextView insertButton;
    @NonNull
    public final TextView fontSizeButton;
    @NonNull
    public final View fontSizeView;

    protected InclueDocBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView insertButton, TextView fontSizeButton, View fontSizeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.insertButton = insertButton;
        this.fontSizeButton = fontSizeButton;
        this.fontSizeView = fontSizeView;
    }
}
