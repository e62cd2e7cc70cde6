/*
 * Keeps a current and an old underline flag, both false at first. The class never copies one into
 * the other, so callers set each flag.
 */
package com.lantalix.wonderfulprinter.entity;

public class EditPaperTextUnderLineStyle {
    private boolean oldUnderLine;
    private boolean underLine;

    public boolean isOldUnderLine() {
        return oldUnderLine;
    }

    public boolean isUnderLine() {
        return underLine;
    }

    public void setOldUnderLine(boolean oldUnderLine) {
        this.oldUnderLine = oldUnderLine;
    }

    public void setUnderLine(boolean underLine) {
        this.underLine = underLine;
    }
}
