package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a search field with clear and search icons, a loading bar, the list with its empty text, a
 * title and three dividers.
 */
public abstract class LayoutWebFragmentCollectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final RecyclerView collectionList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final AppCompatEditText searchText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional, so whatever builds this binding must pass views in this order,
     * which differs from field order. The three dividers share the type View, so swapping them
     * still compiles.
     */
    public LayoutWebFragmentCollectionBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText searchText, ImageView clearButton, ImageView searchIcon, ProgressBar loadingProgress, RecyclerView collectionList, TextView emptyText, TextView titleText, View divider1, View divider2, View divider3) {
        super(bindingComponent, root, localFieldCount);
        this.searchText = searchText;
        this.clearButton = clearButton;
        this.searchIcon = searchIcon;
        this.loadingProgress = loadingProgress;
        this.collectionList = collectionList;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }
}
