/*
 * Holds the three views of a year calendar layout: a container, a RecyclerView and a title bar. A
 * subclass finds these views and passes them in, and the constructor stores them after the base
 * class is set up with the given local field count.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class FragmentYearCalendarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CommonTitleBar titleBar;

    public FragmentYearCalendarBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout llContainer, RecyclerView recyclerView,
            CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
