/*
 * Holds a text style (font style, gravity, size, font file path, underline, strikethrough, line
 * spacing, color and vertical layout), each with a default value. Value equality compares all nine
 * of these fields, clone makes a field-by-field copy, and getTextAligment turns the stored gravity
 * into a text layout alignment.
 */
package com.lantalix.wonderfulprinter.entity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public class TextSetting implements Serializable, Cloneable {

    private static final long serialVersionUID = 6250710031438054256L;
    private int style = Typeface.NORMAL;
    /**
     * Default gravity is left-top; StickerStatus switches it to center-top for bubble stickers.
     */
    private int gravity = Gravity.LEFT | Gravity.TOP;
    private float textSize = 24;
    private String typeFacePath = "simheis.ttf";
    private boolean isUnderLine = false;
    private boolean isStrikeThrough = false;
    private float lineSpacing = 0.5f;

    private int textColor = Color.parseColor("#ff333333");

    private boolean isVerticalText;

    /**
     * Floats are compared with ==, so sizes or spacings that differ only by rounding count as
     * different; the font path uses TextUtils.equals, which treats two nulls as equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof TextSetting) {
            TextSetting ts = (TextSetting) obj;
            if (style == ts.style && gravity == ts.gravity && textSize == ts.textSize
                    && ts.isUnderLine == isUnderLine && ts.lineSpacing == lineSpacing
                    && TextUtils.equals(ts.typeFacePath, typeFacePath) && ts.isStrikeThrough == isStrikeThrough
                    && ts.textColor == textColor && ts.isVerticalText == isVerticalText) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Matches only three exact gravity values, each with TOP as its vertical part: left gives
     * ALIGN_NORMAL, center-horizontal gives ALIGN_CENTER and right gives ALIGN_OPPOSITE. Any other
     * value, such as LEFT | CENTER_VERTICAL, falls back to ALIGN_NORMAL. For example, a bubble's
     * CENTER_HORIZONTAL | TOP yields ALIGN_CENTER.
     */
    public Layout.Alignment getTextAligment() {
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        if (gravity == (Gravity.LEFT | Gravity.TOP)) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (gravity == (Gravity.CENTER_HORIZONTAL | Gravity.TOP)) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if (gravity == (Gravity.RIGHT | Gravity.TOP)) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        return alignment;
    }

    /**
     * Uses Object.clone for a field-by-field copy; every field is a primitive or an immutable
     * String, so the copy shares no mutable state with the original.
     */
    @NonNull
    @Override
    public TextSetting clone() {
        TextSetting instance = null;
        try {
            instance = (TextSetting) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return instance;
    }

    public int getGravity() {
        return gravity;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public int getStyle() {
        return style;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public String getTypeFacePath() {
        return typeFacePath;
    }

    public boolean isStrikeThrough() {
        return isStrikeThrough;
    }

    public boolean isUnderLine() {
        return isUnderLine;
    }

    public boolean isVerticalText() {
        return isVerticalText;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setStrikeThrough(boolean isStrikeThrough) {
        this.isStrikeThrough = isStrikeThrough;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTextColor(@ColorRes int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTypeFacePath(String typeFacePath) {
        this.typeFacePath = typeFacePath;
    }

    public void setUnderLine(boolean isUnderLine) {
        this.isUnderLine = isUnderLine;
    }

    public void setVerticalText(boolean isVerticalText) {
        this.isVerticalText = isVerticalText;
    }
}
