/*
 * Declares the view references for a scan picture filter panel: two labels, each with an indicator
 * view, a divider and a RecyclerView of filters. A subclass passes the views once through the
 * constructor, and the fields are final after that.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutScanPictureFilterBinding extends ViewDataBinding {
    @NonNull
    public final View filterLine;
    @NonNull
    public final TextView tvGraphicFilter;
    @NonNull
    public final View graphicFilterIndicator;
    /**
     * The only list view in the panel; the subclass casts it from slot 6 of the mapped array.
     */
    @NonNull
    public final RecyclerView rvFilters;
    @NonNull
    public final TextView tvTextFilter;
    @NonNull
    public final View textFilterIndicator;

    /**
     * Parameters start with the RecyclerView, then each label followed by its indicator, then the
     * divider, which differs from the field order.
     */
    public LayoutScanPictureFilterBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvFilters, TextView tvGraphicFilter, View graphicFilterIndicator, TextView tvTextFilter, View textFilterIndicator, View filterLine) {
        super(bindingComponent, root, localFieldCount);
        this.rvFilters = rvFilters;
        this.tvGraphicFilter = tvGraphicFilter;
        this.graphicFilterIndicator = graphicFilterIndicator;
        this.tvTextFilter = tvTextFilter;
        this.textFilterIndicator = textFilterIndicator;
        this.filterLine = filterLine;
    }
}
