/*
 * Maps plan states to int codes; outplan is declared last but has code 0.
 */
package com.lantalix.wonderfulprinter.entity;

public enum LearnPlanedModel {
    complete(1),
    uncomplete(2),
    inplan(3),
    outplan(0);

    private int modelCode;

    private LearnPlanedModel(int modelCode) {
        this.modelCode = modelCode;
    }

    public int getModelCode() {
        return modelCode;
    }

    /**
     * Changes the code on the shared constant for all callers.
     */
    public void setModelCode(int modelCode) {
        this.modelCode = modelCode;
    }
}
