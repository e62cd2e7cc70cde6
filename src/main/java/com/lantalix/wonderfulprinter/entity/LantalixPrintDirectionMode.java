package com.lantalix.wonderfulprinter.entity;

/**
 * The length setting of a page print: original size, custom length, or a paper size.
 */
public enum LantalixPrintDirectionMode {
    Origin(0), Custom(1), A5(2), B5(3);

    public final int modelCode;

    LantalixPrintDirectionMode(int modelCode) {
        this.modelCode = modelCode;
    }

    public int getModelCode() {
        return modelCode;
    }
}
