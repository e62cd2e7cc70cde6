/*
 * Holds three lists: labels, location strings and topics, with labels and topics reusing
 * CommunityDynamicEntity.LabelsBean. Each getter returns a new empty ArrayList when its field is
 * null, so callers can iterate without null checks. That new list is not stored, though, so items
 * added to it are lost; call the setter to keep a list.
 */
package com.lantalix.wonderfulprinter.entity;

import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity.LabelsBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicPublishEntity {

    private List<LabelsBean> labelsBeanList;
    private List<String> locationList;
    private List<LabelsBean> topicList;

    public List<LabelsBean> getLabelsBeanList() {
        return labelsBeanList == null ? new ArrayList<>() : labelsBeanList;
    }

    public List<String> getLocationList() {
        return locationList == null ? new ArrayList<>() : locationList;
    }

    public List<LabelsBean> getTopicList() {
        return topicList == null ? new ArrayList<>() : topicList;
    }

    public void setLabelsBeanList(List<LabelsBean> labelsBeanList) {
        this.labelsBeanList = labelsBeanList;
    }

    public void setLocationList(List<String> locationList) {
        this.locationList = locationList;
    }

    public void setTopicList(List<LabelsBean> topicList) {
        this.topicList = topicList;
    }

}
