/*
 * Declares the views of the save-to-material dialog and its nullable Integer count variable; a
 * concrete subclass supplies the list and the two text views through the constructor and
 * implements setCount.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogNewSaveToMaterialBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView confirmView;
    /**
     * The subclass reads a null count as zero when it binds.
     */
    @Bindable
    public Integer mCount;

    /**
     * The three views arrive already cast from the subclass's bindings array and are only stored
     * here.
     */
    public DialogNewSaveToMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView cancelView, TextView confirmView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
    }
    public abstract void setCount(@Nullable Integer count);
}
