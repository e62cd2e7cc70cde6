/*
 * Maps an int code to a start mode: 0 gives NORMAL, 1 gives HOT and 2 gives LATEST. Any other
 * value, such as -1 or 5, falls back to NORMAL.
 */
package com.lantalix.wonderfulprinter.entity;

public enum DynamicDetailStartType {
    NORMAL,
    HOT,
    LATEST;

    public static DynamicDetailStartType getTypeByValue(int value) {
        if (0 == value) {
            return NORMAL;
        } else if (1 == value){
            return HOT;
        } else if (2 == value){
            return LATEST;
        } else {
            return NORMAL;
        }
    }
}
