package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class FilterWrongBookEntity implements Serializable {

    public String name;
    public boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
