/*
 * Holds final references to a RecyclerView and a SmartRefreshLayout, both set once by the
 * constructor; no bound variable is declared, so these two views are all a caller gets.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentChoosyMaterialBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rclvMaterial;
    @NonNull
    public final SmartRefreshLayout smartRefresh;


    /**
     * The subclass must pass the list first and the refresh container second; the two types
     * differ, so a swap fails to compile.
     */
    public FragmentChoosyMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rclvMaterial, SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rclvMaterial = rclvMaterial;
        this.smartRefresh = smartRefresh;
    }

}
