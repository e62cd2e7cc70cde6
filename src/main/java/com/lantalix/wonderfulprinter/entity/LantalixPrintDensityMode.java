package com.lantalix.wonderfulprinter.entity;

/**
 * The print density chosen in the preview (the code is the density level).
 */
public enum LantalixPrintDensityMode {
    Light(0), Moderate(1), Heavy(2);

    public final int modelCode;

    LantalixPrintDensityMode(int modelCode) {
        this.modelCode = modelCode;
    }

    public int getModelCode() {
        return modelCode;
    }
}
