/*
 * Maps each mode constant to an int code, grouped by hundreds with related sub-modes numbered one
 * above their base.
 */
package com.lantalix.wonderfulprinter.entity;

public enum LearnChineseModel {
    STROKES_HOME(200),
    STROKES_HOME_PREVIEW(201),
    WORD_HOME(300),
    WORD_HOME_SINGLE_PRINT(301),
    WORD_HOME_WORD_DETAIL(302),
    WORD_HOME_TERMS_DETAIL(303),
    WORD_HOME_IDIOM_DETAIL(304),
    WORD_HOME_TERMS_PRINT(305),
    POMES_HOME(400),
    POMES_HOME_DEATIL(401),
    IDIOM_HOME(500),
    COMPOSITION_HOME(600),
    COMPOSITION_HOME_DETAIL(601),
    SEARCH(100);


    private int modelCode;

    private LearnChineseModel(int modelCode) {
        this.modelCode = modelCode;
    }

    public int getModelCode() {
        return modelCode;
    }

    /**
     * Writes the code on the shared enum constant, so the change is seen by every user of that
     * constant for the rest of the process.
     */
    public void setModelCode(int modelCode) {
        this.modelCode = modelCode;
    }
}
