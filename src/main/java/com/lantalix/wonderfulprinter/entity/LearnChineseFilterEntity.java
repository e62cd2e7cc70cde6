package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class LearnChineseFilterEntity implements Serializable {
    public int id;

    public String name;

    public LearnChineseFilterEntity() {
    }

    public LearnChineseFilterEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
