/*
 * Holds a tab's selected flag and title as public bindable state, with no view references; the
 * subclass supplies the setters and the views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMaterialSquareTabBinding extends ViewDataBinding {
    @Bindable
    public java.lang.Boolean mSelected;
    @Bindable
    public java.lang.String mTitle;

    public ItemMaterialSquareTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
