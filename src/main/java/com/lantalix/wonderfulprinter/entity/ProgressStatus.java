package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class ProgressStatus implements Serializable {

    public int progress;
    public boolean enable;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

}
