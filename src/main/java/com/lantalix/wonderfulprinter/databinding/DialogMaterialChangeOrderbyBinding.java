package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_material_change_orderby.
 */
public abstract class DialogMaterialChangeOrderbyBinding extends ViewDataBinding {

    protected DialogMaterialChangeOrderbyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
