/*
 * Relative layout that inflates layout_mark_view into itself. It shows an image resource read from
 * the MarkImageView styleable, plus a text badge that setMessageNumber updates. The shorter
 * constructors chain to the three-argument one, so the attributes are read and the view is
 * inflated exactly once.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalix.beautifulprinter.R;

public class MarkedImageView extends RelativeLayout {

    public Context context;
    public TextView numberText;
    public int imageResource;
    public int messageNum;

    public MarkedImageView(Context context) {
        this(context, null);

    }

    public MarkedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Context is stored before initView runs, because inflation uses it.
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.lantalix.wonderfulprinter.R.styleable.MarkImageView);
        // Index 2 of the styleable; −1 when the attribute is absent.
        imageResource = typedArray.getResourceId(2, -1);
        typedArray.recycle();
        // Runs after imageResource is read, since it applies that resource to the inflated image.
        initView();
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNumber(String s) {
        // numberText is assigned in initView, which the constructor calls, so it is set by the
        // time this can be called.
        numberText.setText(s);
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mark_view, this);
        ImageView imageView = view.findViewById(R.id.imageView);
        numberText = view.findViewById(R.id.id_tv_number);
        imageView.setImageResource(imageResource);
    }

}
