package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class VoiceEntity implements Serializable {
    public String url;
    public int id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
