package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class WrongBookSubjectIconEntity implements Serializable {

    public int id;
    public String icon;
    public String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
