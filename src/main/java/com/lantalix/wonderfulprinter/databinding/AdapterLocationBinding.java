/*
 * Holds the three views of a location row: the root ConstraintLayout, a selection icon and the
 * location text. The constructor stores each view it receives in its matching field. There are no
 * bindable variables, so selection state is shown by changing these views directly.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterLocationBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView selectedIconView;
    @NonNull
    public final TextView locationView;

    public AdapterLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot, ImageView ivSelected, TextView tvLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = layoutRoot;
        this.selectedIconView = ivSelected;
        this.locationView = tvLocation;
    }
}
