/*
 * Empty view model for the crop screen; it adds nothing to BaseViewModel.
 */
package com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcrop;

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

/**
 * 截取图片文字
 */
public class OcrCropViewModel extends BaseViewModel {


    public OcrCropViewModel() {
    }

}
