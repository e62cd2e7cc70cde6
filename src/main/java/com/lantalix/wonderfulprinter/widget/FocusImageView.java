/*
 * Inflates focus_image_view into this LinearLayout, keeps its img child and forwards bitmaps to
 * it.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class FocusImageView extends LinearLayout {
    public CircleImageView imageView;

    public FocusImageView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public FocusImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FocusImageView(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this. Inflation attaches the layout directly to this view, so the
     * returned view is this group and findViewById locates img inside it.
     */
    public final void initViews() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.focus_image_view, this);
        imageView = view.findViewById(R.id.img);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
