/*
 * Declares the print-preview views that callers reach directly, plus three bindable variables: the
 * document view model, the page count and the current page. The implementation fills the final
 * view fields once through the constructor. It also implements setCurrentPage, so a page change
 * marks the binding dirty instead of only storing the value.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.printdoc.BaseDocViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;

public abstract class FragmentDocPrintPreviewBinding extends ViewDataBinding {


    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final CheckBox selectCheckBox;
    @NonNull
    public final FrameLayout pageNavFrame;
    @NonNull
    public final ImageView nextPageButton;
    @NonNull
    public final ImageView previousPageButton;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final View maskView;
    @NonNull
    public final CustomViewPager previewPager;
    /**
     * The implementation's executeBindings reads the page total from this model; null is treated
     * as zero pages.
     */
    @Bindable
    public BaseDocViewModel viewModel;
    /**
     * The implementation's setPageCount stores this, but executeBindings does not read it; the
     * page total comes from the view model instead.
     */
    @Bindable
    public Integer pageCount;
    /**
     * A null value is treated as page 0 when bindings run, because the implementation unboxes it
     * with safeUnbox.
     */
    @Bindable
    public Integer currentPage;

    /**
     * The order of the view parameters fixes which mapped slot each field receives. For example,
     * the implementation passes slot 4 first for contentFrame.
     */
    public FragmentDocPrintPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             FrameLayout contentFrame, CheckBox selectCheckBox, FrameLayout pageNavFrame,
                                             ImageView nextPageButton, ImageView previousPageButton, CommonTitleBar titleBar,
                                             View maskView, CustomViewPager previewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.selectCheckBox = selectCheckBox;
        this.pageNavFrame = pageNavFrame;
        this.nextPageButton = nextPageButton;
        this.previousPageButton = previousPageButton;
        this.titleBar = titleBar;
        this.maskView = maskView;
        this.previewPager = previewPager;
    }


    /**
     * Abstract so the implementation can set its dirty bit, notify observers and request a rebind,
     * not just assign the field.
     */
    public abstract void setCurrentPage(@Nullable Integer currentPage);

    @Nullable
    public Integer getCurrentPage() {
        return currentPage;
    }

}
