/*
 * Saved state of one banner draft: the chosen font file, the text, the horizontal and tilt flags,
 * the selected item index and two exit flags. The fields sit behind plain getters and setters on
 * top of BaseTimeDraft.
 */
package com.lantalix.wonderfulprinter.ui.printbanner;

import com.lantalix.wonderfulprinter.entity.BaseTimeDraft;

/**
 * @desc: 海报打印实体类
 */
public class PrintBannerModel extends BaseTimeDraft {
    /**
     * Changing this value makes previously Java-serialized drafts fail to deserialize.
     */
    private static final long serialVersionUID = -7422790809024471342L;
    /**
     * 字体文件路径
     */
    private String selectedFontPath;
    /**
     * PrintBannerViewModel reads drafts back from KeyValueStore with a Gson TypeToken into this
     * class. Renaming a field here therefore drops that value from drafts that were already saved.
     */
    private String bannerContent;
    private boolean isHorizontal;
    private boolean isTilt;
    private int currentItem;
    private boolean isNormalExit;
    private boolean isExceptionExit;

    public String getBannerContent() {
        return bannerContent;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public String getSelectedFontPath() {
        return selectedFontPath;
    }

    public boolean isExceptionExit() {
        return isExceptionExit;
    }

    public boolean isHorizontal() {
        return isHorizontal;
    }

    public boolean isNormalExit() {
        return isNormalExit;
    }

    public boolean isTilt() {
        return isTilt;
    }

    public void setBannerContent(String bannerContent) {
        this.bannerContent = bannerContent;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public void setExceptionExit(boolean exceptionExit) {
        isExceptionExit = exceptionExit;
    }

    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
    }

    public void setNormalExit(boolean normalExit) {
        isNormalExit = normalExit;
    }

    public void setSelectedFontPath(String selectedFontPath) {
        this.selectedFontPath = selectedFontPath;
    }

    public void setTilt(boolean tilt) {
        isTilt = tilt;
    }
}
