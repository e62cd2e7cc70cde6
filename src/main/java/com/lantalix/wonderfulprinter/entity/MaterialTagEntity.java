/*
 * Holds a name and a list of labels. It reuses MaterialSquareListEntity.LabelsBean, so these
 * labels have the same id and name shape as labels on list entries.
 */
package com.lantalix.wonderfulprinter.entity;

import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity.LabelsBean;

import java.util.List;

public class MaterialTagEntity {
    /**
     * name : 全部
     * labels : [{"id":1,"name":"name"}]
     */

    private String             name;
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
