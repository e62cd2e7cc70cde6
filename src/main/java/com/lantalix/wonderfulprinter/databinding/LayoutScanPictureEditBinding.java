/*
 * Declares the typed view references for a scan picture edit panel: three labels, each with an
 * indicator view, a divider view and a CustomSeekBar. A subclass supplies them once through the
 * constructor, and the fields are final after that.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

public abstract class LayoutScanPictureEditBinding extends ViewDataBinding {
    @NonNull
    public final View brightnessIndicator;
    @NonNull
    public final TextView tvBrightness;
    @NonNull
    public final View contrastIndicator;
    @NonNull
    public final TextView tvContrast;
    @NonNull
    public final View editLine;
    /**
     * CustomSeekBar is the project's own widget and the only non-framework view here.
     */
    @NonNull
    public final CustomSeekBar seekBar;
    @NonNull
    public final View sharpenIndicator;
    @NonNull
    public final TextView tvSharpen;

    /**
     * Parameter order differs from field order, so a subclass must pass views in this order: seek
     * bar first, then each label followed by its indicator, and the divider last.
     */
    public LayoutScanPictureEditBinding(Object bindingComponent, View root, int localFieldCount, CustomSeekBar seekBar, TextView tvBrightness, View brightnessIndicator, TextView tvContrast, View contrastIndicator, TextView tvSharpen, View sharpenIndicator, View editLine) {
        super(bindingComponent, root, localFieldCount);
        this.seekBar = seekBar;
        this.tvBrightness = tvBrightness;
        this.brightnessIndicator = brightnessIndicator;
        this.tvContrast = tvContrast;
        this.contrastIndicator = contrastIndicator;
        this.tvSharpen = tvSharpen;
        this.sharpenIndicator = sharpenIndicator;
        this.editLine = editLine;
    }
}
