package com.lantalix.wonderfulprinter.entity;

/**
 * Orientation of an L3 print.
 */
public enum LantalixL3PrintOrientation {
    L3_Vertical, L3_Horizontal
}
