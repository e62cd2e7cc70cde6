/*
 * Declares the view references for a web collection sheet: a header with close and save icons and
 * a title, a name field with its length count, a group list and a loading bar. A subclass passes
 * every view once through the constructor, and the fields are final after that.
 */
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
 * Holds the close and save icons, a title, the name field with its length count, the group list, a
 * loading bar and three dividers.
 */
public abstract class LayoutWebFragmentCollectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonSave;
    /**
     * AppCompatEditText rather than a plain EditText, so callers use the AppCompat widget's
     * methods on it.
     */
    @NonNull
    public final AppCompatEditText editTextName;
    @NonNull
    public final ImageView imageViewClose;
    @NonNull
    public final ProgressBar progressBarLoading;
    /**
     * The only list in the sheet; its adapter and layout manager are set outside this class.
     */
    @NonNull
    public final RecyclerView recyclerViewGroups;
    @NonNull
    public final TextView textViewCount;
    @NonNull
    public final TextView textViewTitle;
    /**
     * A plain View, distinct from the two divider views below.
     */
    @NonNull
    public final View viewEditBg;
    @NonNull
    public final View viewSecondLine;
    @NonNull
    public final View viewTopLine;

    /**
     * Parameters follow the same alphabetical order as the fields, unlike the other bindings here,
     * so a subclass passes buttonSave first and viewTopLine last.
     */
    public LayoutWebFragmentCollectionBinding(Object bindingComponent, View root, int localFieldCount, ImageView buttonSave, AppCompatEditText editTextName, ImageView imageViewClose, ProgressBar progressBarLoading, RecyclerView recyclerViewGroups, TextView textViewCount, TextView textViewTitle, View viewEditBg, View viewSecondLine, View viewTopLine) {
        super(bindingComponent, root, localFieldCount);
        this.buttonSave = buttonSave;
        this.editTextName = editTextName;
        this.imageViewClose = imageViewClose;
        this.progressBarLoading = progressBarLoading;
        this.recyclerViewGroups = recyclerViewGroups;
        this.textViewCount = textViewCount;
        this.textViewTitle = textViewTitle;
        this.viewEditBg = viewEditBg;
        this.viewSecondLine = viewSecondLine;
        this.viewTopLine = viewTopLine;
    }
}
