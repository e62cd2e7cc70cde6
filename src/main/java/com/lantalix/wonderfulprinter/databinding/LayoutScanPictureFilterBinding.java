package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list, two text labels each with a line view, and a separate filterLine.
 */
public abstract class LayoutScanPictureFilterBinding extends ViewDataBinding {
    @NonNull
    public final View filterLine;
    @NonNull
    public final TextView graphicText;
    @NonNull
    public final View graphicLine;
    @NonNull
    public final RecyclerView filterRecycler;
    @NonNull
    public final TextView textText;
    @NonNull
    public final View textLine;

    /**
     * Arguments are positional, and the subclass passes views in this order. Swapping two View
     * parameters swaps the lines without any compile error.
     */
    public LayoutScanPictureFilterBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView filterRecycler, TextView graphicText, View graphicLine, TextView textText, View textLine, View filterLine) {
        super(bindingComponent, root, localFieldCount);
        this.filterRecycler = filterRecycler;
        this.graphicText = graphicText;
        this.graphicLine = graphicLine;
        this.textText = textText;
        this.textLine = textLine;
        this.filterLine = filterLine;
    }
}
