/*
 * Declares the wrong-book icon-list dialog's views, among them the root FrameLayout and the name
 * edit text, with no bindable variables. The constructor only stores what it is given, in the
 * order of its parameters.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogWrongBookIconListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText editTextName;

    @NonNull
    public final RecyclerView iconRecycler;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView backText;

    @NonNull
    public final TextView bookNameCountText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView coverText;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView settingNameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerLine;

    /**
     * The parameter order must match the subclass's super call, since each view is assigned to the
     * field of the same position.
     */
    public DialogWrongBookIconListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText editTextName
        , RecyclerView iconRecycler
        , FrameLayout rootLayout
        , TextView backText
        , TextView bookNameCountText
        , TextView cancelText
        , TextView coverText
        , TextView saveText
        , TextView settingNameText
        , TextView titleText
        , View dividerLine
    ) {
        // The subclass passes 0 local fields, as nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextName = editTextName;
        this.iconRecycler = iconRecycler;
        this.rootLayout = rootLayout;
        this.backText = backText;
        this.bookNameCountText = bookNameCountText;
        this.cancelText = cancelText;
        this.coverText = coverText;
        this.saveText = saveText;
        this.settingNameText = settingNameText;
        this.titleText = titleText;
        this.dividerLine = dividerLine;
    }

}
