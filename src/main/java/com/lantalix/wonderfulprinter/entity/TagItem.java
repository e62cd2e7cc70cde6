package com.lantalix.wonderfulprinter.entity;

/** The label an Addon may carry: its display name. */
public class TagItem {
    private String name;

    public TagItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
