package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class ResultBean implements Serializable {

    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
