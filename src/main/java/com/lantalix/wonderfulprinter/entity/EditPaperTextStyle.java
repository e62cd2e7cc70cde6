/*
 * Keeps bold and italic choices twice, as a current pair and an old pair, all false at first.
 * Nothing here copies one pair into the other, so callers must set the old values themselves
 * before changing the current ones.
 */
package com.lantalix.wonderfulprinter.entity;

public class EditPaperTextStyle {
    private boolean boldSelect;
    private boolean italicSelect;
    private boolean oldBoldSelect;
    private boolean oldItalicSelect;

    public boolean isBoldSelect() {
        return boldSelect;
    }

    public boolean isItalicSelect() {
        return italicSelect;
    }

    public boolean isOldBoldSelect() {
        return oldBoldSelect;
    }

    public boolean isOldItalicSelect() {
        return oldItalicSelect;
    }

    public void setBoldSelect(boolean boldSelect) {
        this.boldSelect = boldSelect;
    }

    public void setItalicSelect(boolean italicSelect) {
        this.italicSelect = italicSelect;
    }

    public void setOldBoldSelect(boolean oldBoldSelect) {
        this.oldBoldSelect = oldBoldSelect;
    }

    public void setOldItalicSelect(boolean oldItalicSelect) {
        this.oldItalicSelect = oldItalicSelect;
    }
}
