/*
 * Seven picture-editing modes, each tied to the string resource id of its label, which
 * getModelCode returns.
 */
package com.lantalix.wonderfulprinter.ui.printpiture;

import com.lantalix.beautifulprinter.R;

public enum PrintPiutureModel {

    Default(R.string.default_font),
    PrintPictureBig(R.string.print_big_picture),
    PrintPictureFilter(R.string.filter),
    PrintPictureEdit(R.string.editText),
    PrintPictureRotate(R.string.rotate),
    PrintPictureCrop(R.string.crop),
    PrintPictureRubber(R.string.rubber);


    private int modelCode;

    PrintPiutureModel(int modelCode){
        this.modelCode = modelCode;
    }

    public int getModelCode() {
        return modelCode;
    }


}
