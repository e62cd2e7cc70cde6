/*
 * Declares the view handles and bindable variables for the glossary fragment layout. A subclass
 * fills every final view field through the constructor and implements the setters that push the
 * click listener and the count into views. The no-data area is held as its own nested binding
 * rather than as a plain view. A view model slot sits alongside the two variables that have
 * abstract setters.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.GlossaryViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentGlossaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout bottomContainer;
    /**
     * One handler that the implementation attaches to the back image, both image buttons and the
     * three text views.
     */
    @Bindable
    public DebouncedClickListener mClickListener;
    /**
     * Item count; a null value counts as zero when deciding whether the right-hand text is
     * enabled.
     */
    @Bindable
    public Integer mCount;
    /**
     * Nested binding for an included layout; this binding forwards invalidation, pending checks,
     * lifecycle owner and rebind passes to it.
     */
    @NonNull
    public final ViewNoDataBinding noDataView;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final RecyclerView wrongBookList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final TextView menuText;
    /**
     * Available to layout expressions, but unlike the listener and the count it has no abstract
     * setter here.
     */
    @Bindable
    public GlossaryViewModel mViewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View topLine;
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentGlossaryBinding(Object _bindingComponent, View _root
        , int _localFieldCount, ImageView backImage, LinearLayout bottomContainer
        , ViewNoDataBinding noDataView, ImageView firstImage, ImageView secondImage, RecyclerView wrongBookList
        , SmartRefreshLayout refreshLayout, TextView leftText, TextView rightText, RelativeLayout toolbar
        , TextView menuText, TextView titleText, View topLine, LinearLayout rootLayout
        ) {
        // _localFieldCount tells the base class how many observable fields to track; the
        // implementation passes 1, for the nested no-data binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.bottomContainer = bottomContainer;
        this.noDataView = noDataView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.wrongBookList = wrongBookList;
        this.refreshLayout = refreshLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.toolbar = toolbar;
        this.menuText = menuText;
        this.titleText = titleText;
        this.topLine = topLine;
        this.rootLayout = rootLayout;
    }
    public abstract void setClickListener(@Nullable DebouncedClickListener clickListener);
    public abstract void setCount(@Nullable Integer count);
}
