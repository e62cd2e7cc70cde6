/*
 * Declares the views of a material card: four rounded preview images, a separator, an icon, a
 * shadow container, and title and subtitle text. It also declares two bindable Boolean variables,
 * for edit mode and selection. The constructor stores each view in its field. Concrete subclasses
 * must implement both setters so that a new value reaches those fields.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AdapterMyMaterialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RoundedImageView roundedImageFirst;
    @NonNull
    public final RoundedImageView roundedImageFourth;
    @NonNull
    public final RoundedImageView roundedImageSecond;
    @NonNull
    public final View separatorView;
    @NonNull
    public final RoundedImageView roundedImageThird;
    /**
     * These boxed Boolean fields can hold null until a setter runs.
     */
    @Bindable
    public Boolean mEditMode;
    @Bindable
    public Boolean mSelected;

    /**
     * The four rounded images arrive in order from first to fourth, followed by the separator,
     * icon, shadow container, title and subtitle.
     */
    public AdapterMyMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView roundedImageView, RoundedImageView roundedImageView2, RoundedImageView roundedImageView3, RoundedImageView roundedImageView4, View view, ImageView imageView, ShadowLayout shadowLayout, TextView tvTitle, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = imageView;
        this.shadowLayout = shadowLayout;
        this.subtitleView = tvSubtitle;
        this.titleView = tvTitle;
        this.roundedImageFirst = roundedImageView;
        this.roundedImageSecond = roundedImageView2;
        this.roundedImageThird = roundedImageView3;
        this.roundedImageFourth = roundedImageView4;
        this.separatorView = view;
    }

    /**
     * Both setters accept null, matching the nullable boxed fields above.
     */
    public abstract void setSelected(@Nullable Boolean visibleSelected);
    public abstract void setEditMode(@Nullable Boolean Boolean);
}
