package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/**
 * A style span of an edited text with the range it covers, kept so the text can be restored.
 */
public class SpanEntity implements Serializable {

    private final Object span;
    private final int start;
    private final int end;

    public SpanEntity(Object span, int start, int end) {
        this.span = span;
        this.start = start;
        this.end = end;
    }

    public Object getSpan() {
        return span;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
