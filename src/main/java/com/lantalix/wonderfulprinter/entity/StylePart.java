package com.lantalix.wonderfulprinter.entity;

/**
 * The range of one style span of an edited text; a removed span has no valid range.
 */
public class StylePart {

    private final int start;
    private final int end;

    public StylePart(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public boolean isValid() {
        return start >= 0 && start < end;
    }
}
