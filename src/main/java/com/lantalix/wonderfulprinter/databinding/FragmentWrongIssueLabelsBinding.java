/*
 * Holds the single RecyclerView of a labels layout. A subclass supplies the view, and the
 * constructor stores it once the base class is set up.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWrongIssueLabelsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentWrongIssueLabelsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
