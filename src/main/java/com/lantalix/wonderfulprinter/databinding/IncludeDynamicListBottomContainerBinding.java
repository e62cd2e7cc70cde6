/*
 * Holds the views of a list item's bottom bar and three nullable bindable values. The views are
 * three avatars, the like, collect, comment and forward images, two containers and a count text.
 * The values are liked, collected and count, and the Impl subclass writes them into those views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;
import com.lantalix.wonderfulprinter.widget.MarkedImageView;

public abstract class IncludeDynamicListBottomContainerBinding extends ViewDataBinding {

    @NonNull
    public final CircleBorderImageView avatarOne;
    @NonNull
    public final CircleBorderImageView avatarThree;
    @NonNull
    public final CircleBorderImageView avatarTwo;
    @NonNull
    public final LinearLayout bottomControllerContainer;
    /**
     * May be null; the Impl unboxes a null collected to false, leaving the collect image not
     * activated.
     */
    @Bindable
    public Boolean collected;

    @NonNull
    public final MarkedImageView collectImage;
    @NonNull
    public final LinearLayout commentBlock;
    @NonNull
    public final TextView countText;
    @NonNull
    public final MarkedImageView commonImage;
    @NonNull
    public final MarkedImageView forwardImage;
    /**
     * A null count makes the Impl show "0" in countText and hide commentBlock.
     */
    @Bindable
    public String count;
    @NonNull
    public final MarkedImageView likeIcon;
    @NonNull
    public final LinearLayout likeBlock;
    /**
     * May be null; the Impl unboxes it to false for the like icon.
     */
    @Bindable
    public Boolean liked;

    /**
     * The parameter order differs from the field order: commonImage comes before likeIcon, and
     * commentBlock and countText come last. The Impl's casts follow this order, so any change must
     * be made in both places.
     */
    public IncludeDynamicListBottomContainerBinding(Object bindingComponent, View root, int localFieldCount
            , CircleBorderImageView avatarOne
            , CircleBorderImageView avatarThree
            , CircleBorderImageView avatarTwo
            , LinearLayout bottomControllerContainer
            , MarkedImageView collectImage
            , MarkedImageView commonImage
            , MarkedImageView forwardImage
            , MarkedImageView likeIcon
            , LinearLayout likeBlock
            , LinearLayout commentBlock
            , TextView countText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarOne = avatarOne;
        this.avatarThree = avatarThree;
        this.avatarTwo = avatarTwo;
        this.bottomControllerContainer = bottomControllerContainer;
        this.collectImage = collectImage;
        this.commonImage = commonImage;
        this.forwardImage = forwardImage;
        this.likeIcon = likeIcon;
        this.likeBlock = likeBlock;
        this.commentBlock = commentBlock;
        this.countText = countText;
    }

}
