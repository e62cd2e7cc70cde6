package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_a4_check_printer_ribbon.
 */
public abstract class ActivityA4CheckPrinterRibbonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewBack;

    protected ActivityA4CheckPrinterRibbonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewBack = imageViewBack;
    }
}
