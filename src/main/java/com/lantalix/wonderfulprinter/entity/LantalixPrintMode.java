package com.lantalix.wonderfulprinter.entity;

/**
 * The print mode chosen in the preview (the code is the image mode).
 */
public enum LantalixPrintMode {
    Text(0), Picture(1), HD(2);

    public final int modelCode;

    LantalixPrintMode(int modelCode) {
        this.modelCode = modelCode;
    }

    public int getModelCode() {
        return modelCode;
    }
}
