/*
 * Row with a fixed left label and a right label that toggles its selected state on each tap. init
 * inflates the layout and fills both labels from the first two SelectView styleable attributes. It
 * also makes this view the click listener of the right label. onClick flips the selection and
 * reports the new state to the optional SelectListener.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class SelectView extends LinearLayout implements View.OnClickListener{

    public TextView rightTextView;

    public TextView leftTextView;

    public SelectListener listener;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_select_view, this);
        leftTextView = (TextView) findViewById(R.id.text_view_left);
        rightTextView = (TextView) findViewById(R.id.text_view_right);
        // Indices 0 and 1 are positions within the SelectView styleable array: the left and right
        // texts.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.lantalix.wonderfulprinter.R.styleable.SelectView);
        String leftText = typedArray.getString(0);
        String rightText = typedArray.getString(1);
        leftTextView.setText(leftText);
        rightTextView.setText(rightText);
        rightTextView.setOnClickListener(this);
        typedArray.recycle();
    }

    @Override
    public void onClick(View v) {
        // Only the right label routes clicks here. A click selects it if it was clear and clears
        // it if it was selected.
        if (v.getId() == R.id.text_view_right) {
            if (rightTextView.isSelected()) {
                rightTextView.setSelected(false);
                if (listener != null) listener.onUnSelect(this);
            } else {
                rightTextView.setSelected(true);
                if (listener != null) listener.onSelect(this);
            }
        }
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public void setRightText(int resId) {
        rightTextView.setText(getResources().getString(resId));
    }

    public String getRightText() {
        return rightTextView.getText().toString();
    }

    public void setOnSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelected(boolean isSelected) {
        // Selection is stored on the right label only. The layout's own selected state is not
        // changed and the listener is not called, so setting it from code triggers no callback.
        rightTextView.setSelected(isSelected);
    }

    /**
     * Receives the SelectView itself on each tap: onSelect when the right label becomes selected,
     * onUnSelect when it is cleared.
     */
    public interface SelectListener {
        void onSelect(View view);

        void onUnSelect(View view);
    }
}
