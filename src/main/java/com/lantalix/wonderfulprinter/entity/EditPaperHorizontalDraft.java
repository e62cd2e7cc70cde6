/*
 * Carries the same text, table, theme, isSmall and l3Scale state as EditPaperDraft, with the same
 * defaults: isSmall true and l3Scale 1.0f. It also keeps its own sticker status list by overriding
 * getStickerStatusList and setStickerStatusList from CommonEditPaperDraft. Getters return the
 * stored references, or null where nothing was set.
 */
package com.lantalix.wonderfulprinter.entity;

import java.util.List;

public class EditPaperHorizontalDraft extends CommonEditPaperDraft {
    /**
     * If drafts are Java-serialized, this id must stay fixed for earlier saved data to keep
     * loading.
     */
    private static final long serialVersionUID = 8202249177336556455L;
    private TextSetting edtTextSetting;
    private String edtText;
    private List<LantalixTableStatus> tableStatusList;
    private List<StickerStatus> stickerStatusList;
    private ThemeBean themeBean;
    private boolean isSmall = true;
    private float l3Scale = 1.0f;

    public String getEdtText() {
        return edtText;
    }

    public TextSetting getEdtTextSetting() {
        return edtTextSetting;
    }

    public float getL3Scale() {
        return l3Scale;
    }

    /**
     * Because this overrides the parent getter, code holding a CommonEditPaperDraft reference
     * reads this class's field and not any list kept by the parent.
     */
    @Override
    public List<StickerStatus> getStickerStatusList() {
        return stickerStatusList;
    }

    public List<LantalixTableStatus> getTableStatusList() {
        return tableStatusList;
    }

    public ThemeBean getThemeBean() {
        return themeBean;
    }

    public boolean isSmall() {
        return isSmall;
    }

    public void setEdtText(String edtText) {
        this.edtText = edtText;
    }

    public void setEdtTextSetting(TextSetting edtTextSetting) {
        this.edtTextSetting = edtTextSetting;
    }

    public void setL3Scale(float l3Scale) {
        this.l3Scale = l3Scale;
    }

    public void setSmall(boolean small) {
        isSmall = small;
    }

    @Override
    public void setStickerStatusList(List<StickerStatus> stickerStatusList) {
        this.stickerStatusList = stickerStatusList;
    }

    public void setTableStatusList(List<LantalixTableStatus> tableStatusList) {
        this.tableStatusList = tableStatusList;
    }

    public void setThemeBean(ThemeBean themeBean) {
        this.themeBean = themeBean;
    }
}
