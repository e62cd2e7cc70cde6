package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/dialog_move_selected_material.
 */
public abstract class DialogMoveSelectedMaterialBinding extends ViewDataBinding {
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textViewCancel;
    @NonNull
    public final TextView textViewConfirm;

    protected DialogMoveSelectedMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textViewTitle, RecyclerView recyclerView, TextView textViewCancel, TextView textViewConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewTitle = textViewTitle;
        this.recyclerView = recyclerView;
        this.textViewCancel = textViewCancel;
        this.textViewConfirm = textViewConfirm;
    }
}
