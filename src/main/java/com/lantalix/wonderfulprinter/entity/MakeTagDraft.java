/*
 * Adds tag-specific editing state to the shared paper draft: text, text settings, height, size and
 * circle flags, a scale and a theme. The sticker list accessors are overridden so the list is kept
 * in this class's own field. The fixed serialVersionUID keeps serialized drafts readable while the
 * set of fields stays compatible.
 */
package com.lantalix.wonderfulprinter.entity;

import java.util.List;

public class MakeTagDraft extends CommonEditPaperDraft {

    private static final long serialVersionUID = -8882780189793370085L;
    private int tagHeight;
    private String edtText;
    private TextSetting edtTextSetting;
    /**
     * Starts true and l3Scale starts at 1.0f, so a new draft uses these defaults until a setter
     * changes them.
     */
    private boolean isSmall = true;
    private List<StickerStatus> stickerStatusList;
    private float l3Scale = 1.0f;
    private boolean isForCircle = false;

    public boolean isForCircle() {
        return isForCircle;
    }

    public void setForCircle(boolean forCircle) {
        isForCircle = forCircle;
    }

    public MakeTagDraft() {
    }


    /**
     * Declared after the constructor but still initialized to null with the other fields before
     * the constructor body runs.
     */
    private ThemeBean themeBean;


    public boolean isSmall() {
        return isSmall;
    }

    public void setSmall(boolean small) {
        isSmall = small;
    }

    public int getTagHeight() {
        return tagHeight;
    }

    public void setTagHeight(int tagHeight) {
        this.tagHeight = tagHeight;
    }


    public String getEdtText() {
        return edtText;
    }

    public void setEdtText(String edtText) {
        this.edtText = edtText;
    }

    public TextSetting getEdtTextSetting() {
        return edtTextSetting;
    }

    public void setEdtTextSetting(TextSetting edtTextSetting) {
        this.edtTextSetting = edtTextSetting;
    }

    public float getL3Scale() {
        return l3Scale;
    }

    public void setL3Scale(float l3Scale) {
        this.l3Scale = l3Scale;
    }


    public ThemeBean getThemeBean() {
        return themeBean;
    }

    public void setThemeBean(ThemeBean themeBean) {
        this.themeBean = themeBean;
    }


    /**
     * Calls through a CommonEditPaperDraft reference also reach this override, so they read this
     * class's own stickerStatusList field, which is null until it is set.
     */
    @Override
    public List<StickerStatus> getStickerStatusList() {
        return stickerStatusList;
    }

    @Override
    public void setStickerStatusList(List<StickerStatus> stickerStatusList) {
        this.stickerStatusList = stickerStatusList;
    }
}
