package com.lantalix.wonderfulprinter.entity;

import com.lantalix.printersdk.PrinterModel;

/**
 * Density level of a print; getDensityValueOf gives the density (0-100) that a printer is set
 * to for the level. The same defaults serve every model; PrintUtils overrides them per model and
 * print type.
 */
public enum PrintDensity {
    LIGHT(55), MODERATE(67), HEAVY(95);

    private final int value;

    PrintDensity(int value) {
        this.value = value;
    }

    public int getDensityValueOf(PrinterModel model) {
        return value;
    }
}
