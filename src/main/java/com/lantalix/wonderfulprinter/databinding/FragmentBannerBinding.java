/*
 * Holds the banner layout's view references and one bindable view model. The constructor forwards
 * the first three arguments to ViewDataBinding and assigns eighteen views, once each, to final
 * fields. Callers read and write mViewModel directly, and a direct write sends no property-change
 * notification.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.printbanner.PrintBannerViewModel;
import com.lantalix.wonderfulprinter.widget.BannerTextView;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.VSawtoothView;

public abstract class FragmentBannerBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final VSawtoothView topSawtooth;

    @NonNull
    public final VSawtoothView bottomSawtooth;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TextView wordCountText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final BannerTextView bannerText;

    @NonNull
    public final TextView fontSizeText;

    @NonNull
    public final TextView alignText;

    @NonNull
    public final TextView colorText;

    @NonNull
    public final TextView styleText;

    @NonNull
    public final TextView spacingText;

    @NonNull
    public final TextView widthText;

    @NonNull
    public final TextView heightText;

    @Bindable
    public PrintBannerViewModel mViewModel;

    /**
     * Argument order must match the field order. The last seven parameters are all TextViews, so
     * swapping two of them compiles but binds the wrong text view.
     */
    public FragmentBannerBinding(Object bindingComponent, View root, int localFieldCount,
                                          EditText inputEdit, ImageView backgroundImage, LinearLayout topLayout,
                                          LinearLayout bottomLayout, VSawtoothView topSawtooth,
                                          VSawtoothView bottomSawtooth, ScrollView contentScroll,TextView wordCountText,
                                          TextView hintText, CommonTitleBar titleBar,BannerTextView bannerText,
                                          TextView fontSizeText,TextView alignText,
                                          TextView colorText,TextView styleText,
                                          TextView spacingText,TextView widthText,
                                          TextView heightText) {
        // localFieldCount is handed to ViewDataBinding, which sizes its tracking of observable
        // local fields from it.
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.backgroundImage = backgroundImage;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.topSawtooth = topSawtooth;
        this.bottomSawtooth = bottomSawtooth;
        this.contentScroll = contentScroll;
        this.wordCountText = wordCountText;
        this.hintText = hintText;
        this.titleBar = titleBar;
        this.bannerText = bannerText;
        this.fontSizeText = fontSizeText;
        this.alignText = alignText;
        this.colorText = colorText;
        this.styleText = styleText;
        this.spacingText = spacingText;
        this.widthText = widthText;
        this.heightText = heightText;
    }

}
