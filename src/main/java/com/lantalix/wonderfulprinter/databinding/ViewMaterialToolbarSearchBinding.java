/*
 * Keeps references to a top bar's search field and cancel text, assigned once in the constructor;
 * no bindable variables are declared.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.SearchEditText;

/**
 * 带搜索框的顶部栏
 */
public abstract class ViewMaterialToolbarSearchBinding extends ViewDataBinding {
    @NonNull
    public final SearchEditText editSearch;
    @NonNull
    public final TextView tvCancel;
    public ViewMaterialToolbarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchEditText editSearch, TextView tvCancel) {
        // Both views come from a subclass that looked them up in the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.tvCancel = tvCancel;
    }
}
