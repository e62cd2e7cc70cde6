/*
 * Sort choices whose integer codes don't follow declaration order, so ordinal() differs from
 * getModelCode() for the last two constants.
 */
package com.lantalix.wonderfulprinter.entity;

public enum MaterialSortType {
    FIRSTNEW(0), PRINTCOUNT(1),LIKECOUNT(3),CLLECTIONCOUNT(2);
    private int modelCode;

    MaterialSortType(int modelCode) {
        this.modelCode = modelCode;
    }


    public int getModelCode() {
        return modelCode;
    }

    /**
     * Changes the code of a shared enum constant for every user of it in the process.
     */
    public void setModelCode(int modelCode) {
        this.modelCode = modelCode;
    }
}
