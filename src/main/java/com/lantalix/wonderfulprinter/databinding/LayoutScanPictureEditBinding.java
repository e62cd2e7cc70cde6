package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

/**
 * Holds the views of the picture edit layout as named fields, which the subclass fills.
 */
public abstract class LayoutScanPictureEditBinding extends ViewDataBinding {
    @NonNull
    public final View brightnessLine;
    @NonNull
    public final TextView brightnessText;
    @NonNull
    public final View contrastLine;
    @NonNull
    public final TextView contrastText;
    @NonNull
    public final View editLine;
    @NonNull
    public final CustomSeekBar pictureProcessSeekBar;
    @NonNull
    public final View sharpenLine;
    @NonNull
    public final TextView sharpenText;

    /**
     * Arguments are positional, and the subclass passes views in exactly this order, which differs
     * from field order. Reordering parameters of the same type swaps views without any compile
     * error.
     */
    public LayoutScanPictureEditBinding(Object bindingComponent, View root, int localFieldCount, CustomSeekBar pictureProcessSeekBar, TextView brightnessText, View brightnessLine, TextView contrastText, View contrastLine, TextView sharpenText, View sharpenLine, View editLine) {
        super(bindingComponent, root, localFieldCount);
        this.pictureProcessSeekBar = pictureProcessSeekBar;
        this.brightnessText = brightnessText;
        this.brightnessLine = brightnessLine;
        this.contrastText = contrastText;
        this.contrastLine = contrastLine;
        this.sharpenText = sharpenText;
        this.sharpenLine = sharpenLine;
        this.editLine = editLine;
    }
}
