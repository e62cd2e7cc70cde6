package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_city_location.
 */
public abstract class ActivityCityLocationBinding extends ViewDataBinding {

    protected ActivityCityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
