package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/template_home_activity.
 */
public abstract class TemplateHomeActivityBinding extends ViewDataBinding {

    protected TemplateHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
