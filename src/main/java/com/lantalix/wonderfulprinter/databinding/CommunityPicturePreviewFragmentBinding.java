/*
 * Declares the binding for a picture preview screen. It holds a CustomViewPager, an index
 * TextView, back, download, collection and insert ImageViews, a print TextView and a
 * print-overseas ImageView. The constructor stores each view in a non-null final field, and the
 * subclass chooses which bindings-array slot supplies each argument. The subclass setter writes
 * the bindable viewModel field.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.community.CommunityPicturePreviewViewModel;

public abstract class CommunityPicturePreviewFragmentBinding extends ViewDataBinding {




    @NonNull
    public final android.widget.ImageView imageViewBack;
    @NonNull
    public final android.widget.ImageView imageViewCollection;
    @NonNull
    public final android.widget.ImageView imageViewDownload;
    @NonNull
    public final android.widget.ImageView imageViewInsert;
    @NonNull
    public final android.widget.TextView textViewPrint;
    @NonNull
    public final android.widget.ImageView imageViewPrintOverseas;
    @NonNull
    public final android.widget.TextView textViewIndex;
    @NonNull
    public final com.lantalix.wonderfulprinter.widget.CustomViewPager viewPager;
    /**
     * Set through the subclass's setViewModel, which setVariable calls for variable id 116.
     */
    @Bindable
    public CommunityPicturePreviewViewModel viewModel;


    /**
     * The parameter order follows the field order here, not the slot order; the subclass
     * constructor does the reordering.
     */
    public CommunityPicturePreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageViewBack
        , android.widget.ImageView imageViewCollection
        , android.widget.ImageView imageViewDownload
        , android.widget.ImageView imageViewInsert
        , android.widget.TextView textViewPrint
        , android.widget.ImageView imageViewPrintOverseas
        , android.widget.TextView textViewIndex
        , com.lantalix.wonderfulprinter.widget.CustomViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewBack = imageViewBack;
        this.imageViewCollection = imageViewCollection;
        this.imageViewDownload = imageViewDownload;
        this.imageViewInsert = imageViewInsert;
        this.textViewPrint = textViewPrint;
        this.imageViewPrintOverseas = imageViewPrintOverseas;
        this.textViewIndex = textViewIndex;
        this.viewPager = viewPager;
    }
}
