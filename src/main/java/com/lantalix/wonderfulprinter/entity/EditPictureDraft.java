/*
 * Stores picture-edit state: drawn Path objects each mapped to a Float, red and blue
 * ProgressStatus values, a reverse flag, a PicMode and an enhance progress int. The map and both
 * ProgressStatus fields start as new objects, so their getters return non-null values until a
 * setter stores null. mPicMode starts null and mEnhanceProgress starts at 0.
 */
package com.lantalix.wonderfulprinter.entity;

import android.graphics.Path;

import com.lantalix.wonderfulprinter.ui.editpicture.PicMode;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class EditPictureDraft implements Serializable {
    /**
     * LinkedHashMap keeps insertion order, so iteration returns paths in the order they were
     * added.
     */
    private LinkedHashMap<Path, Float> mPaths = new LinkedHashMap<>();
    private ProgressStatus mRedProgressStatus = new ProgressStatus();
    private ProgressStatus mBlueProgressStatus = new ProgressStatus();
    private boolean mReverseEnable;
    private PicMode mPicMode;
    private int mEnhanceProgress;

    public ProgressStatus getBlueProgressStatus() {
        return mBlueProgressStatus;
    }

    public int getEnhanceProgress() {
        return mEnhanceProgress;
    }

    public LinkedHashMap<Path, Float> getPaths() {
        return mPaths;
    }

    public PicMode getPicMode() {
        return mPicMode;
    }

    public ProgressStatus getRedProgressStatus() {
        return mRedProgressStatus;
    }

    public boolean isReverseEnable() {
        return mReverseEnable;
    }

    public void setBlueProgressStatus(ProgressStatus blueProgressStatus) {
        mBlueProgressStatus = blueProgressStatus;
    }

    public void setEnhanceProgress(int enhanceProgress) {
        mEnhanceProgress = enhanceProgress;
    }

    public void setPaths(LinkedHashMap<Path, Float> paths) {
        mPaths = paths;
    }

    public void setPicMode(PicMode picMode) {
        mPicMode = picMode;
    }

    public void setRedProgressStatus(ProgressStatus redProgressStatus) {
        mRedProgressStatus = redProgressStatus;
    }

    public void setReverseEnable(boolean reverseEnable) {
        mReverseEnable = reverseEnable;
    }
}
