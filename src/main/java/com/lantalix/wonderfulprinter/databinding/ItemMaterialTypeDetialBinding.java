/*
 * Declares a material card binding with two public bindable values, a count and a
 * MaterialSquareListEntity item, plus five view references set once in the constructor. The value
 * fields are public and carry no nullability annotation. Writing them directly skips the subclass
 * setters, so no dirty bit is set and no rebind happens.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMaterialTypeDetialBinding extends ViewDataBinding {
    @Bindable
    public java.lang.Integer mCount;
    @Bindable
    public com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity mItem;
    @NonNull
    public final com.lantalix.wonderfulprinter.widget.CircleBorderImageView avatar;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.ImageView materialImage;
    @NonNull
    public final android.widget.TextView printCountView;
    @NonNull
    public final android.widget.TextView multiImageView;

    /**
     * Views are stored in parameter order. The two ImageViews and the two TextViews share types,
     * so a swapped argument still compiles.
     */
    public ItemMaterialTypeDetialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lantalix.wonderfulprinter.widget.CircleBorderImageView avatar
        , android.widget.ImageView iconView
        , android.widget.ImageView materialImage
        , android.widget.TextView printCountView
        , android.widget.TextView multiImageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.iconView = iconView;
        this.materialImage = materialImage;
        this.printCountView = printCountView;
        this.multiImageView = multiImageView;
    }
}
