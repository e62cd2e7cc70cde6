/*
 * Holds the action sheet dialog's list and cancel text views, given by a subclass that finds them
 * in the inflated layout, and passes the root view and local field count on to ViewDataBinding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogActionSheetBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView cancelText;

    public DialogActionSheetBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , TextView cancelText
        ) {
        super(bindingComponent, root, localFieldCount);
  this.recyclerView = recyclerView;
  this.cancelText = cancelText;
    }
}
