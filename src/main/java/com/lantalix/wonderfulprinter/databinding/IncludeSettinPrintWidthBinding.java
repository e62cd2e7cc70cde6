package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/include_settin_print_width.
 */
public abstract class IncludeSettinPrintWidthBinding extends ViewDataBinding {

    protected IncludeSettinPrintWidthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
