/*
 * Typed holder for the shop fragment layout. The constructor sets three final fields once: the
 * root LinearLayout, a SmartRefreshLayout used for pull-to-refresh, and the common title bar.
 * MyShopFragmentBindingImpl supplies these views from its slot array and adds the binding
 * behaviour.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MyShopFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    public MyShopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, SmartRefreshLayout smartRefreshLayout, CommonTitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
    }
}
