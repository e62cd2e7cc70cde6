/*
 * Declares the save-to-material dialog binding: a list, cancel and confirm texts, and a nullable
 * Integer count whose setter a subclass must supply.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogSaveToMaterialBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @Bindable
    public Integer mCount;

    public DialogSaveToMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView cancelText
        , TextView confirmText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    /**
     * A null count is allowed; the implementation unboxes it to 0.
     */
    public abstract void setCount(@Nullable Integer count);

}
