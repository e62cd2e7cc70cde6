/*
 * Base binding for a wrong-book list row. It stores eleven views supplied by a subclass and
 * declares four bindable fields: an item entity plus three nullable Boolean flags. No setters are
 * declared for these fields, so here they are plain public fields assigned directly.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.widget.CustomRoundAngleImageView;

public abstract class AdapterWrongBookListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CustomRoundAngleImageView picture;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView count;
    @NonNull
    public final TextView state;
    @NonNull
    public final TextView tag;
    /**
     * The item and the three boxed flags start as null and stay null until assigned.
     */
    @Bindable
    public WrongBookEntityNew item;
    @Bindable
    public Boolean selected;
    @Bindable
    public Boolean checked;
    @Bindable
    public Boolean expanded;

    /**
     * The parameter order decides which view goes into which field, so a subclass must pass the
     * eleven views in exactly this sequence.
     */
    public AdapterWrongBookListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame
        , ImageView icon
        , CustomRoundAngleImageView picture
        , View divider
        , LinearLayout container
        , TextView title
        , TextView content
        , TextView date
        , TextView count
        , TextView state
        , TextView tag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.icon = icon;
        this.picture = picture;
        this.divider = divider;
        this.container = container;
        this.title = title;
        this.content = content;
        this.date = date;
        this.count = count;
        this.state = state;
        this.tag = tag;
    }
}
