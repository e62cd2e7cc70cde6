package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_move_selected_wrong_book.
 */
public abstract class DialogMoveSelectedWrongBookBinding extends ViewDataBinding {

    protected DialogMoveSelectedWrongBookBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
