/*
 * Base binding for a detail list item. It stores the four views handed in by a subclass
 * constructor and declares two bindable nullable Boolean flags. Their setters are abstract, so a
 * subclass decides how a change reaches the views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AdapterMyMaterialDetailBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView contentPic;
    @NonNull
    public final View overlay;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ShadowLayout shadowLayout;
    @Bindable
    public Boolean selected;
    @Bindable
    public Boolean checked;

    /**
     * The views arrive already cast. This constructor only stores them and passes the binding
     * component, root and local field count on to ViewDataBinding.
     */
    public AdapterMyMaterialDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView contentPic
        , View overlay
        , ImageView image
        , ShadowLayout shadowLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPic = contentPic;
        this.overlay = overlay;
        this.image = image;
        this.shadowLayout = shadowLayout;
    }
    public abstract void setSelected(@Nullable Boolean selected);
    public abstract void setChecked(@Nullable Boolean checked);
}
