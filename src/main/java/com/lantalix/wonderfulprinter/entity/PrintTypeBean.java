package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class PrintTypeBean implements Serializable {
    public String name;
    public int id;


    public PrintTypeBean() {
    }

    public PrintTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
