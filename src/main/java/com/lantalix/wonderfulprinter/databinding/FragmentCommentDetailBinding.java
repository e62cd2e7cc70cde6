/*
 * Holds final references to a title bar, a SmartRefreshLayout, a RecyclerView and a TextView, all
 * supplied once by the constructor. The layout declares no bound variable, so these views are all
 * a caller gets.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentCommentDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rclvChildComment;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView tvComment;


    /**
     * Views must be passed in this order, list first and label last; the subclass reads them from
     * slots 3, 2, 1 and 4 in that order.
     */
    public FragmentCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rclvChildComment, SmartRefreshLayout smartRefresh, CommonTitleBar titleBar, TextView tvComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rclvChildComment = rclvChildComment;
        this.smartRefresh = smartRefresh;
        this.titleBar = titleBar;
        this.tvComment = tvComment;
    }

}
