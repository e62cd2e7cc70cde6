package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;
import java.util.List;

/**
 * What every paper-editor draft keeps: when it was saved, the paper width, the stickers and the
 * styled spans of its text. The drafts of each editor add their own state.
 */
public class CommonEditPaperDraft implements Serializable {

    private long saveTime;
    private int paperWidth;
    private String paperWidthName;
    private List<StickerStatus> stickerStatusList;
    private List<SpanEntity> spanEntityList;

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public int getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public String getPaperWidthName() {
        return paperWidthName;
    }

    public void setPaperWidthName(String paperWidthName) {
        this.paperWidthName = paperWidthName;
    }

    public List<StickerStatus> getStickerStatusList() {
        return stickerStatusList;
    }

    public void setStickerStatusList(List<StickerStatus> stickerStatusList) {
        this.stickerStatusList = stickerStatusList;
    }

    public List<SpanEntity> getSpanEntityList() {
        return spanEntityList;
    }

    public void setSpanEntityList(List<SpanEntity> spanEntityList) {
        this.spanEntityList = spanEntityList;
    }
}
