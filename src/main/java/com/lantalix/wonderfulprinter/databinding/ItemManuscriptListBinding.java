/*
 * Holds typed references to six views of a list row and nothing else. There are no bindable
 * variables, so a caller fills these views directly rather than through setVariable. All six
 * fields are final and set once by the constructor.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemManuscriptListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageViewChangeName;
    @NonNull
    public final com.lantalix.wonderfulprinter.widget.CustomRoundAngleImageView imageViewPreview;
    @NonNull
    public final android.widget.FrameLayout previewContainer;
    @NonNull
    public final android.widget.ImageView selectView;
    @NonNull
    public final android.widget.TextView textViewCreateTime;
    @NonNull
    public final android.widget.TextView textViewTitleName;
    /**
     * Arguments are matched by position. The two ImageViews and the two TextViews share types, so
     * passing them in another order still compiles but swaps which view each field names.
     */
    public ItemManuscriptListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageViewChangeName
        , com.lantalix.wonderfulprinter.widget.CustomRoundAngleImageView imageViewPreview
        , android.widget.FrameLayout previewContainer
        , android.widget.ImageView selectView
        , android.widget.TextView textViewCreateTime
        , android.widget.TextView textViewTitleName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewChangeName = imageViewChangeName;
        this.imageViewPreview = imageViewPreview;
        this.previewContainer = previewContainer;
        this.selectView = selectView;
        this.textViewCreateTime = textViewCreateTime;
        this.textViewTitleName = textViewTitleName;
    }
}
