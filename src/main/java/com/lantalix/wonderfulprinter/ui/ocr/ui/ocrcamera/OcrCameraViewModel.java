/*
 * Holds the chosen picture path as LiveData. The fragment writes it through setPicturePath and
 * observes it to open the crop screen.
 */
package com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

public class OcrCameraViewModel extends BaseViewModel {

    private MutableLiveData<String> picturePath = new MutableLiveData<>();

    public LiveData<String> getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String imagePath) {
        picturePath.setValue(imagePath);
    }
}
