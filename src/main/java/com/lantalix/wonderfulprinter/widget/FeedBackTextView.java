/*
 * A RelativeLayout that inflates a check icon and a text view, takes the text from its first
 * FeedBackTextView attribute, and on each click flips a checked flag. toggle keeps the icon's
 * visibility and the background in step with that flag, and the view starts unchecked.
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

public class FeedBackTextView extends RelativeLayout {

    public ImageView checkIcon;
    public TextView contentView;
    public boolean checked;

    public FeedBackTextView(Context context) {
        this(context, null);
    }

    public FeedBackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Inflates straight into this layout, so the lookups below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_feedback_text_view, this);
        checkIcon = findViewById(R.id.image_view_checked);
        contentView = findViewById(R.id.text_view_content);
        TypedArray a = context.obtainStyledAttributes(attrs,
                com.lantalix.wonderfulprinter.R.styleable.FeedBackTextView);
        // Index 0 of the styleable; null if the attribute is not set, and the text view then shows
        // nothing.
        String content = a.getString(0);
        contentView.setText(content);
        setBackgroundResource(R.drawable.shape_feedback_text_view_normal);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        a.recycle();
    }

    /**
     * Both branches set the icon, background and flag together, so the three never disagree after
     * a toggle.
     */
    public void toggle() {
        if (checked) {
            checkIcon.setVisibility(GONE);
            setBackgroundResource(R.drawable.shape_feedback_text_view_normal);
            checked = false;
        } else {
            checkIcon.setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.shape_feedback_text_view);
            checked = true;
        }
    }

    public boolean getChecked() {
        return checked;
    }

}
