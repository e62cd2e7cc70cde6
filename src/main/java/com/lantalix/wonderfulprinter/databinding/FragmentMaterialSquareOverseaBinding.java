/*
 * Base binding for the overseas material square screen. It holds typed references to the title,
 * tip images and container, cancel view, material list and refresh layout, and declares no
 * bindable variables.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMaterialSquareOverseaBinding extends ViewDataBinding {
    @NonNull
    public final View cancelView;
    @NonNull
    public final ImageView tipImage;
    @NonNull
    public final ImageView contributeImage;
    @NonNull
    public final LinearLayout tipContainer;
    @NonNull
    public final RecyclerView materialList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleView;
    /**
     * Each view arrives already cast by the subclass from its bindings array; this constructor
     * only stores them.
     */
    public FragmentMaterialSquareOverseaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View cancelView, ImageView tipImage, ImageView contributeImage
        , LinearLayout tipContainer, RecyclerView materialList, SmartRefreshLayout refreshLayout
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.tipImage = tipImage;
        this.contributeImage = contributeImage;
        this.tipContainer = tipContainer;
        this.materialList = materialList;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }
}
