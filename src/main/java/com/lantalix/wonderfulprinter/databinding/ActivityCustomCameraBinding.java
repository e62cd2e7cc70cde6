package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

/**
 * Binding of layout/activity_custom_camera.
 */
public abstract class ActivityCustomCameraBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar toolbar;
    @NonNull
    public final TextView howToConnectionButton;

    protected ActivityCustomCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar toolbar, TextView howToConnectionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.howToConnectionButton = howToConnectionButton;
    }
}
