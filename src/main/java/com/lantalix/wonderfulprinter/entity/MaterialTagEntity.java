package com.lantalix.wonderfulprinter.entity;

import java.util.List;

public class MaterialTagEntity {
    /**
     * name : 全部
     * labels : [{"id":1,"name":"name"}]
     */

    private String             name;
    /**
     * With no import, LabelsBean resolves to the package's top-level class, not
     * MaterialSquareListEntity.LabelsBean.
     */
    private List<LabelsBean> labels;

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.name = name;
    }
}
