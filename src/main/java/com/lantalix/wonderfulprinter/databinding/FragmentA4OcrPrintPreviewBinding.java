/*
 * Holds final references to four views, a FencePhotoView, a PrintSettingView, a CommonTitleBar and
 * a plain View. Callers reach them without lookups. The subclass supplies the views and does the
 * binding work.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.FencePhotoView;
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView;

public abstract class FragmentA4OcrPrintPreviewBinding extends ViewDataBinding {

    @NonNull
    public final FencePhotoView imageViewContent;

    @NonNull
    public final PrintSettingView printSettingView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final View viewMaskView;

    /**
     * Each view argument is stored as given. The subclass passes them in the order of this
     * parameter list, not in the order of its binding slots.
     */
    public FragmentA4OcrPrintPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, FencePhotoView imageViewContent, PrintSettingView printSettingView, CommonTitleBar titleBar, View viewMaskView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewContent = imageViewContent;
        this.printSettingView = printSettingView;
        this.titleBar = titleBar;
        this.viewMaskView = viewMaskView;
    }
}
