/*
 * Abstract base for a mutual-follow list item. It holds the circular avatar, the official logo
 * image and the nickname and id text views given by its subclass. It also declares one bindable
 * string, lantalixId, whose setter subclasses must implement.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;

public abstract class ItmeMutualFollowBinding extends ViewDataBinding {
    @NonNull
    public final CircleBorderImageView avatarView;
    @NonNull
    public final ImageView officialLogoView;
    @NonNull
    public final TextView textViewNickname;
    @NonNull
    public final TextView textViewLantalixId;
    @Bindable
    public String lantalixId;

    /**
     * Stores the four views in the order given; the subclass maps binding slots to them.
     */
    public ItmeMutualFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleBorderImageView avatarView
        , ImageView officialLogoView
        , TextView textViewNickname
        , TextView textViewLantalixId
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.officialLogoView = officialLogoView;
        this.textViewNickname = textViewNickname;
        this.textViewLantalixId = textViewLantalixId;
    }
    public abstract void setLantalixId(@Nullable String lantalixId);

}
