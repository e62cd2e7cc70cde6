/*
 * Holds typed, non-null references to the views of a multi-picture screen layout, so callers reach
 * them as fields instead of looking them up by id. The constructor receives every view already
 * resolved, passes the binding component, root and observed local field count to ViewDataBinding,
 * then stores each reference once. All fields are final, so the set of views is fixed for the life
 * of the binding. The class is abstract and declares no bindable variables, leaving rebind
 * bookkeeping to a subclass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.lantalix.wonderfulprinter.widget.BorderView;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class FragmentMultiPicBinding extends ViewDataBinding {

    @NonNull
    public final ShadowLayout blockBottom;

    @NonNull
    public final BorderView borderView;

    /**
     * Unlike its neighbours this is the binding of an included layout rather than a plain view, so
     * the views inside that layout are reached through it.
     */
    @NonNull
    public final LayoutPuzzleFilterBinding layoutPuzzleFilter;

    @NonNull
    public final ImageView imgBorder;

    @NonNull
    public final ImageView imgCloseFilter;

    @NonNull
    public final ImageView imgCloseHandlePic;

    @NonNull
    public final ConstraintLayout llBorder;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llDefault;

    @NonNull
    public final LinearLayout llHandlePic;

    @NonNull
    public final LinearLayout llTemplate;

    @NonNull
    public final RecyclerView rclvTemplate;

    @NonNull
    public final ScrollView scrollViewDefault;

    @NonNull
    public final TextView showTipContainer;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView tvBorder;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvHMirror;

    @NonNull
    public final TextView tvReplace;

    @NonNull
    public final TextView tvVMirror;

    /**
     * Each argument is stored as given, so a subclass must pass them in exactly this order.
     * Several share a type (six TextViews, four LinearLayouts, three ImageViews), so a swapped
     * argument still compiles but binds the wrong view.
     */
    public FragmentMultiPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShadowLayout blockBottom, BorderView borderView, LayoutPuzzleFilterBinding layoutPuzzleFilter,
        ImageView imgBorder, ImageView imgCloseFilter, ImageView imgCloseHandlePic,
        ConstraintLayout llBorder, LinearLayout llContainer, LinearLayout llDefault,
        LinearLayout llHandlePic, LinearLayout llTemplate, RecyclerView rclvTemplate,
        ScrollView scrollViewDefault, TextView showTipContainer, CommonTitleBar titleBar,
        TextView tvBorder, TextView tvFilter, TextView tvHMirror, TextView tvReplace,
        TextView tvVMirror) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockBottom = blockBottom;
        this.borderView = borderView;
        this.layoutPuzzleFilter = layoutPuzzleFilter;
        this.imgBorder = imgBorder;
        this.imgCloseFilter = imgCloseFilter;
        this.imgCloseHandlePic = imgCloseHandlePic;
        this.llBorder = llBorder;
        this.llContainer = llContainer;
        this.llDefault = llDefault;
        this.llHandlePic = llHandlePic;
        this.llTemplate = llTemplate;
        this.rclvTemplate = rclvTemplate;
        this.scrollViewDefault = scrollViewDefault;
        this.showTipContainer = showTipContainer;
        this.titleBar = titleBar;
        this.tvBorder = tvBorder;
        this.tvFilter = tvFilter;
        this.tvHMirror = tvHMirror;
        this.tvReplace = tvReplace;
        this.tvVMirror = tvVMirror;
    }
}
