package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class OfficialWorkLibEntity implements Serializable {

    public String icon;
    public int num;
    public String name;
    public int type;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
