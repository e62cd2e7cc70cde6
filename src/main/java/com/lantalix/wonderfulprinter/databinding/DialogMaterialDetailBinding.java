package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lantalix.wonderfulprinter.widget.AvatarFrameView;

/**
 * Binding of layout/dialog_material_detail.
 */
public abstract class DialogMaterialDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageViewBack;
    @NonNull
    public final AvatarFrameView userAvatar;
    @NonNull
    public final TextView textViewUserName;
    @NonNull
    public final TextView textViewCollection;
    @NonNull
    public final RecyclerView recyclerViewMaterial;

    protected DialogMaterialDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView imageViewBack, AvatarFrameView userAvatar, TextView textViewUserName, TextView textViewCollection, RecyclerView recyclerViewMaterial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageViewBack = imageViewBack;
        this.userAvatar = userAvatar;
        this.textViewUserName = textViewUserName;
        this.textViewCollection = textViewCollection;
        this.recyclerViewMaterial = recyclerViewMaterial;
    }
}
