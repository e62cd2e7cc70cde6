package com.lantalix.wonderfulprinter.entity;

import com.lantalix.wonderfulprinter.ui.printpiture.PrintEraserViewModel;

import java.io.Serializable;

public class ScanEditPictureEntity implements Serializable {

    public int brightness;
    public int contrast;
    public int sharpening;
    public int filterName;
    public PrintEraserViewModel eraserModel;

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

    public int getFilterName() {
        return filterName;
    }

    public void setFilterName(int filterName) {
        this.filterName = filterName;
    }

    public PrintEraserViewModel getEraserModel() {
        return eraserModel;
    }

    public void setEraserModel(PrintEraserViewModel eraserModel) {
        this.eraserModel = eraserModel;
    }

}
