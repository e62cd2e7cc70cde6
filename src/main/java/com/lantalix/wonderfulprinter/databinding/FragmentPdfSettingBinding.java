/*
 * Holds the PDF settings screen's binding. Final fields hold the views a subclass passes to the
 * constructor, including the binding of an included crop dialog layout. Two bindable values sit
 * beside them: the current page and the PdfViewModel. The current page is read through
 * getCurrentPage and changed only through setCurrentPage, which each subclass must implement along
 * with the binding logic.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.printdoc.pdf.PdfViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;

public abstract class FragmentPdfSettingBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final View overlayView;
    @NonNull
    public final FrameLayout cropContainer;
    /**
     * This is the binding of an included layout rather than a view, so it keeps its own views and
     * dirty state.
     */
    @NonNull
    public final DialogCropWhiteBinding cropDialogBinding;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * A boxed Integer that stays null until setCurrentPage stores a value, so callers of
     * getCurrentPage must check for null before unboxing.
     */
    @Bindable
    public Integer currentPage;
    @NonNull
    public final ImageView prevImage;
    @NonNull
    public final ImageView nextImage;
    /**
     * Null until a subclass stores a model.
     */
    @Bindable
    public PdfViewModel viewModel;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView centerText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final CustomViewPager viewPager;

    public FragmentPdfSettingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CheckBox checkBox, View overlayView, FrameLayout cropContainer,
            DialogCropWhiteBinding cropDialogBinding, LinearLayout contentLayout,
            ImageView prevImage, ImageView nextImage, CommonTitleBar titleBar,
            TextView leftText, TextView centerText,
            TextView rightText, CustomViewPager viewPager) {
        // The local field count is passed through so the base class can track the subclass's
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.overlayView = overlayView;
        this.cropContainer = cropContainer;
        this.cropDialogBinding = cropDialogBinding;
        this.contentLayout = contentLayout;
        this.prevImage = prevImage;
        this.nextImage = nextImage;
        this.titleBar = titleBar;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
        this.viewPager = viewPager;
    }

    /**
     * Returns the stored value as is, null included.
     */
    @Nullable
    public Integer getCurrentPage() {
        return currentPage;
    }

    /**
     * Abstract, so each subclass decides how storing the page affects its bindings.
     */
    public abstract void setCurrentPage(@Nullable Integer selectedPageIndex);
}
