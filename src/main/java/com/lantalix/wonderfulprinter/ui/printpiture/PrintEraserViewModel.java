/*
 * Five enum constants each carry an int code equal to their declaration position, 0 through 4,
 * which getModelCode returns.
 */
package com.lantalix.wonderfulprinter.ui.printpiture;

public enum PrintEraserViewModel {

    PrintEraserViewOne( 0),
    PrintEraserViewTwo( 1),
    PrintEraserViewThree(2),
    PrintEraserViewFour(3),
    PrintEraserViewFive(4);

    private int modelCode;

    PrintEraserViewModel( int modelCode){
        this.modelCode = modelCode;
    }

    public int getModelCode() {
        return modelCode;
    }
}
