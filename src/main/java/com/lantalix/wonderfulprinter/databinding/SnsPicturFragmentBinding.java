package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/sns_pictur_fragment.
 */
public abstract class SnsPicturFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewPicture;
    @NonNull
    public final ImageView viewBack;
    @NonNull
    public final TextView viewPrint;

    @Bindable
    protected com.lantalix.wonderfulprinter.ui.conveypaper.ui.snspicture.SnsPicturFragment.ViewClick mClick;

    protected SnsPicturFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewPicture, ImageView viewBack, TextView viewPrint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewPicture = imageViewPicture;
        this.viewBack = viewBack;
        this.viewPrint = viewPrint;
    }

    public abstract void setClick(@Nullable com.lantalix.wonderfulprinter.ui.conveypaper.ui.snspicture.SnsPicturFragment.ViewClick click);

    @Nullable
    public com.lantalix.wonderfulprinter.ui.conveypaper.ui.snspicture.SnsPicturFragment.ViewClick getClick() {
        return mClick;
    }
}
