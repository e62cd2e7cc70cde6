/*
 * Declares handles for a bottom sheet that hosts a fragment: the frame-layout root and the
 * FragmentContainerView inside it. A subclass sets both from the inflated layout, and the sheet
 * has no bindable variables.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class LayoutEditPaperTableBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bottomSheet;
    @NonNull
    public final FragmentContainerView fragmentTable;

    /**
     * Callers place the table fragment through fragmentTable, while bottomSheet is the outer
     * frame.
     */
    public LayoutEditPaperTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout bottomSheet, FragmentContainerView fragmentTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.fragmentTable = fragmentTable;
    }
}
