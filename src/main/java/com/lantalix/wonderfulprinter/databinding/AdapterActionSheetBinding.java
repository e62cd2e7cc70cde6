/*
 * Keeps the two views of an action-sheet row, a text view and a separator line, so adapters can
 * fill them directly; no bindable variables are declared.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterActionSheetBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentView;
    @NonNull
    public final View lineView;

    public AdapterActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, View line, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineView = line;
        this.contentView = tvContent;
    }
}
