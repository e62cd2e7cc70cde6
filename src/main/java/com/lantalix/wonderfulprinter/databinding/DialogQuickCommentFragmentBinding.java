/*
 * Declares the quick-comment dialog's view fields, a nested no-comment binding and a nullable
 * comment-count variable, and leaves view lookup and binding to a subclass. The constructor only
 * stores the references it is given. The subclass's super call must therefore pass the views in
 * exactly this parameter order.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class DialogQuickCommentFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout commentBlock;

    @NonNull
    public final AppCompatEditText commentEditText;

    /**
     * A nested binding for an included layout, not a plain view; the subclass registers it so that
     * changes in it are reported back to this binding.
     */
    @NonNull
    public final CommonDynamicNoCommentBinding noCommentBinding;

    @NonNull
    public final ImageView cancelImage;

    @NonNull
    public final AppCompatImageView sendImage;

    @NonNull
    public final AppCompatImageView sendIgnoredImage;

    @NonNull
    public final RelativeLayout listBlock;

    @NonNull
    public final RecyclerView commentRecycler;

    @NonNull
    public final FrameLayout touchBlock;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView commentText;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final ConstraintLayout ignoredBlock;

    @NonNull
    public final View topLine;

    @NonNull
    public final View ignoredView;

    /**
     * A nullable Integer with no setter at this level; the subclass writes it through
     * setCommentCount.
     */
    @Bindable
    public Integer mCommentCount;

    public DialogQuickCommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout commentBlock
        , AppCompatEditText commentEditText
        , CommonDynamicNoCommentBinding noCommentBinding
        , ImageView cancelImage
        , AppCompatImageView sendImage
        , AppCompatImageView sendIgnoredImage
        , RelativeLayout listBlock
        , RecyclerView commentRecycler
        , FrameLayout touchBlock
        , SmartRefreshLayout refreshLayout
        , AppCompatTextView commentText
        , TextView commentCountText
        , ConstraintLayout ignoredBlock
        , View topLine
        , View ignoredView
    ) {
        // _localFieldCount tells the base class how many observed fields to track; the subclass
        // passes 1, for the nested binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentBlock = commentBlock;
        this.commentEditText = commentEditText;
        this.noCommentBinding = noCommentBinding;
        this.cancelImage = cancelImage;
        this.sendImage = sendImage;
        this.sendIgnoredImage = sendIgnoredImage;
        this.listBlock = listBlock;
        this.commentRecycler = commentRecycler;
        this.touchBlock = touchBlock;
        this.refreshLayout = refreshLayout;
        this.commentText = commentText;
        this.commentCountText = commentCountText;
        this.ignoredBlock = ignoredBlock;
        this.topLine = topLine;
        this.ignoredView = ignoredView;
    }

}
