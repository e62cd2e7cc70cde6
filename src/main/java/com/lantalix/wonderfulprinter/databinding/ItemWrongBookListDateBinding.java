/*
 * Abstract base for the date row of the wrong-book list; it holds only the date text view supplied
 * by its subclass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWrongBookListDateBinding extends ViewDataBinding {
    @NonNull
    public final TextView textViewDate;

    public ItemWrongBookListDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textViewDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewDate = textViewDate;
    }
}
