package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/sns_picture_preview_activity.
 */
public abstract class SnsPicturePreviewActivityBinding extends ViewDataBinding {

    protected SnsPicturePreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
