/*
 * Declares the binding for a list screen with a back ImageView, a publish TextView and a title
 * TextView, a SmartRefreshLayout and a RecyclerView, and an included
 * CommonDynamicNoCommentBinding. The constructor only stores the views it receives. The subclass
 * decides which bindings-array slot feeds each view and implements setTitle, which writes the
 * bindable title field.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.community.CommunityLabelDetailListViewModel;

public abstract class CommunityLableDetailListFragmentBinding extends ViewDataBinding {




    /**
     * This field holds a nested binding object rather than a view; the subclass registers it, so
     * its change notifications and rebinds follow this binding's.
     */
    @NonNull
    public final com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding commonDynamicBinding;
    @NonNull
    public final android.widget.ImageView imageViewBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewDynamic;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final android.widget.TextView textViewPublish;
    @NonNull
    public final android.widget.TextView textViewTitle;
    /**
     * The subclass setters write the bindable fields, and setVariable routes incoming values to
     * those setters by variable id.
     */
    @Bindable
    public CommunityLabelDetailListViewModel viewModel;
    @Bindable
    public String title;


    public abstract void setTitle(@Nullable java.lang.String title);
    public CommunityLableDetailListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding commonDynamicBinding
        , android.widget.ImageView imageViewBack
        , androidx.recyclerview.widget.RecyclerView recyclerViewDynamic
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
        , android.widget.TextView textViewPublish
        , android.widget.TextView textViewTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonDynamicBinding = commonDynamicBinding;
        this.imageViewBack = imageViewBack;
        this.recyclerViewDynamic = recyclerViewDynamic;
        this.smartRefreshLayout = smartRefreshLayout;
        this.textViewPublish = textViewPublish;
        this.textViewTitle = textViewTitle;
    }
}
