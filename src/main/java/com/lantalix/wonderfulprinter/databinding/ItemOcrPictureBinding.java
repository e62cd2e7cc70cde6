package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_ocr_picture.
 */
public abstract class ItemOcrPictureBinding extends ViewDataBinding {

    protected ItemOcrPictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
