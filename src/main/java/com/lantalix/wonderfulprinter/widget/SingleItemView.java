/*
 * List row that shows a left label, a right label and an arrow image on the right, all configured
 * from layout attributes. Each constructor calls init, which inflates the row layout into this
 * LinearLayout, then fills the views from the SingleItemView styleable. The left label can also be
 * changed later through setLeftText.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.lantalix.beautifulprinter.R;

public class SingleItemView extends LinearLayout {

    /**
     *  左边的文字
     */
    public TextView leftTextView;

    /**
     * 右边的文字
     */
    public TextView rightTextView;

    /**
     * 右边的箭头符号
     */
    public ImageView arrowView;

    public SingleItemView(Context context) {
        super(context);
        init(context, null);
    }

    public SingleItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SingleItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_single_item, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.lantalix.wonderfulprinter.R.styleable.SingleItemView);
        // Index 0 is the arrow image; when that attribute is absent, the next_arrow drawable is
        // used. Indices 1 and 2 are the left and right texts.
        int arrowResId = typedArray.getResourceId(0, R.drawable.next_arrow);
        String leftText = typedArray.getString(1);
        String rightText = typedArray.getString(2);
        leftTextView = (TextView) findViewById(R.id.tv_left);
        rightTextView = (TextView) findViewById(R.id.tv_right);
        arrowView = (ImageView) findViewById(R.id.img_view_right);
        leftTextView.setText(leftText);
        rightTextView.setText(rightText);
        arrowView.setImageResource(arrowResId);
        // Recycled only after all three values are read and applied, since a recycled TypedArray
        // must not be accessed again.
        typedArray.recycle();
    }

    /**
     * Takes a string resource id, so callers can change the left label after inflation.
     */
    public void setLeftText(@StringRes int StringResId) { this.leftTextView.setText(StringResId); }
}
