package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_home_page_ad.
 */
public abstract class DialogHomePageAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewAd;
    @NonNull
    public final ImageView imageViewCancel;

    protected DialogHomePageAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewAd, ImageView imageViewCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewAd = imageViewAd;
        this.imageViewCancel = imageViewCancel;
    }
}
