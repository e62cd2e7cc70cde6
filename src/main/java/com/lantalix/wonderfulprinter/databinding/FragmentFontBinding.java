/*
 * Holds the font screen's FontItemView and its containing LinearLayout as final fields. It also
 * has a bindable FontViewModel reference that the subclass assigns through setVariable or
 * setViewModel.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.fontshop.FontViewModel;
import com.lantalix.wonderfulprinter.widget.FontItemView;

public abstract class FragmentFontBinding extends ViewDataBinding {
    
    @NonNull
    public final FontItemView fontItemView;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Stays null until the subclass's setViewModel assigns it, directly or through setVariable
     * with id 116.
     */
    @Bindable
    public FontViewModel viewModel;
    public FragmentFontBinding(Object _bindingComponent, View _root, int _localFieldCount,FontItemView fontItemView,
            LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fontItemView = fontItemView;
        this.rootLayout = rootLayout;
    }

}
