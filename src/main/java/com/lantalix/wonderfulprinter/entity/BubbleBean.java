/*
 * Serializable group of bubbles with its own id, name, icon URL and list order, whose list getter
 * never returns null.
 */
package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BubbleBean implements Serializable {
    private List<Bubble> bubble_list;
    private String icon_url;
    private int id;
    private int list_order;
    private String name;

    /**
     * When the field is null this hands back a fresh empty ArrayList that is not stored, so items
     * added to it are lost; call setBubble_list to keep a list.
     */
    public List<Bubble> getBubble_list() {
        return bubble_list == null ? new ArrayList<Bubble>() : bubble_list;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getId() {
        return id;
    }

    public int getList_order() {
        return list_order;
    }

    public String getName() {
        return name;
    }

    public void setBubble_list(List<Bubble> bubble_list) {
        this.bubble_list = bubble_list;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public void setName(String name) {
        this.name = name;
    }
}
