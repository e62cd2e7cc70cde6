package com.lantalix.wonderfulprinter.entity;

/**
 * How a bitmap is turned into dots: the code is the printer's image mode.
 */
public enum PrintMode {
    Text(0), Halftone(1), Grayscale(2), Picture_A4_FT(3), Doc_A4_FT(4);

    private final int code;

    PrintMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
