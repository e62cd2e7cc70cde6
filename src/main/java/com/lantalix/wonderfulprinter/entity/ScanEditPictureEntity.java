package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class ScanEditPictureEntity implements Serializable {

    public int brightness;
    public int contrast;
    public int sharpening;
    public String filterName;
    public String eraserModel;

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public int getSharpening() {
        return sharpening;
    }

    public void setSharpening(int sharpening) {
        this.sharpening = sharpening;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getEraserModel() {
        return eraserModel;
    }

    public void setEraserModel(String eraserModel) {
        this.eraserModel = eraserModel;
    }

}
