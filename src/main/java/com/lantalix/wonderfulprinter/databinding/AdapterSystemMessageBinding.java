/*
 * Base binding for a system-message row. It holds the ConstraintLayout root and two text views and
 * declares no bindable variables, so its views receive no values through binding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterSystemMessageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView date;

    public AdapterSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , TextView content
        , TextView date
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.content = content;
        this.date = date;
    }
}
