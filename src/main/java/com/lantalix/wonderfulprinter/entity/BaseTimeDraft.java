package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/**
 * A draft that remembers when it was saved.
 */
public class BaseTimeDraft implements Serializable {

    private long saveTime;

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
