/*
 * Abstract base for the year calendar parent row; it exposes only the nested RecyclerView that its
 * subclass passes in.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemYearCalendarParentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewChild;

    public ItemYearCalendarParentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerViewChild
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewChild = recyclerViewChild;
    }
}
