/*
 * Two constants that distinguish graphic filtering from text filtering.
 */
package com.lantalix.wonderfulprinter.entity;

public enum ImageFilterType {
    GRAPHIC,
    TEXT
}
