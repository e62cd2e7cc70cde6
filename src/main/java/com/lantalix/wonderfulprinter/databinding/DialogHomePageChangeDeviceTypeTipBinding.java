package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_home_page_change_device_type_tip.
 */
public abstract class DialogHomePageChangeDeviceTypeTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView textViewCancel;
    @NonNull
    public final TextView textViewConfirm;

    protected DialogHomePageChangeDeviceTypeTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textViewCancel, TextView textViewConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewCancel = textViewCancel;
        this.textViewConfirm = textViewConfirm;
    }
}
