/*
 * Lists the edit screen's modes; each constant carries a string resource id, returned by
 * getModelCode, and ScanEditViewModel keeps the active mode, starting at Default.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import com.lantalix.beautifulprinter.R;

public enum ScanEditModelModel {
    Default(R.string.default_font),       //默认模式
    PrintPictureReHandle(R.string.re_handle),   //重新编辑
    PrintPictureFilter(R.string.filter),   //滤镜
    PrintPictureEdit(R.string.adjustment),     //编辑图片
    PrintPictureOCR(R.string.text_discriminate),     //文字识别
    PrintPictureRubber(R.string.rubber);  //橡皮
    private int modelCode;

    ScanEditModelModel(int modelCode) {
        this.modelCode = modelCode;
    }

    public int getModelCode() {
        return this.modelCode;
    }
}
