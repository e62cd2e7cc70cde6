/*
 * Image view whose setDrawable sets the found_zan drawable as its background, not as its image
 * source. Any image given through src therefore draws on top of it.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lantalix.beautifulprinter.R;

public class LikeImg extends AppCompatImageView {


    public LikeImg(Context context) {
        super(context);
    }

    public LikeImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawable(Context context) {
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.found_zan));
    }

    public void setAnimation(Context context) {
    }

}
