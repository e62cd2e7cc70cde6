/*
 * Extends CommonEditPaperDraft with a paper edit's state: the edit text and its TextSetting, a
 * list of table states, a ThemeBean, an isSmall flag and an l3Scale factor. isSmall starts true
 * and l3Scale starts at 1.0f, so a draft whose setters are never called reports those values
 * rather than false and 0. The list and object getters return the stored reference, or null if
 * never set.
 */
package com.lantalix.wonderfulprinter.entity;

import java.util.List;

public class EditPaperDraft extends CommonEditPaperDraft {

    private TextSetting edtTextSetting;
    private String edtText;
    private List<LantalixTableStatus> tableStatusList;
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


    public void setTableStatusList(List<LantalixTableStatus> tableStatusList) {
        this.tableStatusList = tableStatusList;
    }

    public void setThemeBean(ThemeBean themeBean) {
        this.themeBean = themeBean;
    }
}
