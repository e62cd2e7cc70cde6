package com.lantalix.wonderfulprinter.entity;

/**
 * The range of a text-size span of an edited text and its size.
 */
public class TextSizeStylePart extends StylePart {

    private final int textSize;

    public TextSizeStylePart(int start, int end, int textSize) {
        super(start, end);
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }
}
