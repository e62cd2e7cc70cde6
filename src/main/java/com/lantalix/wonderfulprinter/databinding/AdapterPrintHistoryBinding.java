/*
 * Base binding for a print-history row. It stores eight views supplied by a subclass and declares
 * two bindable nullable Boolean flags. A subclass implements the abstract setters to push flag
 * changes into the views. The constructor does nothing beyond storing the views and passing the
 * component, root and local field count to ViewDataBinding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AdapterPrintHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final RoundedImageView contentPic;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView time;
    @NonNull
    public final ImageView viewType;
    /**
     * Both flags are boxed and may be null until set; how null is shown is left to the subclass.
     */
    @Bindable
    public Boolean selected;
    @Bindable
    public Boolean checked;

    /**
     * The parameter order fixes which view lands in which field, so a subclass must pass the views
     * in exactly this sequence.
     */
    public AdapterPrintHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout
        , RoundedImageView contentPic
        , View divider
        , ImageView icon
        , FrameLayout frame
        , TextView name
        , TextView time
        , ImageView viewType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.contentPic = contentPic;
        this.divider = divider;
        this.icon = icon;
        this.frame = frame;
        this.name = name;
        this.time = time;
        this.viewType = viewType;
    }
    public abstract void setSelected(@Nullable Boolean selected);
    public abstract void setChecked(@Nullable Boolean checked);
}
