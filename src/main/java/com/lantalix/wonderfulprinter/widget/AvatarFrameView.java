package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A user's round avatar with the avatar frame they chose drawn over it (none when the frame url
 * is empty).
 */
public class AvatarFrameView extends FrameLayout {
    private final CircleImageView avatarImage;
    private final ImageView frameImage;

    public AvatarFrameView(Context context) {
        this(context, null);
    }

    public AvatarFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarImage = new CircleImageView(context);
        frameImage = new ImageView(context);
        int inset = getResources().getDisplayMetrics().densityDpi / 40;
        LayoutParams avatarParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        avatarParams.setMargins(inset, inset, inset, inset);
        addView(avatarImage, avatarParams);
        addView(frameImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAvatar(String avatarUrl, String frameUrl) {
        Glide.with(this).load(avatarUrl).into(avatarImage);
        if (TextUtils.isEmpty(frameUrl)) {
            frameImage.setImageDrawable(null);
        } else {
            Glide.with(this).load(frameUrl).into(frameImage);
        }
    }
}
