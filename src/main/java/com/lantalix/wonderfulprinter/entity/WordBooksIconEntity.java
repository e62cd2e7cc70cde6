package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class WordBooksIconEntity implements Serializable {
    public int id;

    public String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
