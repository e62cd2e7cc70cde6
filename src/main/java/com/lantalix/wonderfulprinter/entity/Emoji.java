package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class Emoji implements Serializable, EditPaperPreviewBean {
    public String name;
    public String image_url;

    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    @Override
    public String getPreviewImgUrl() {
        return image_url;
    }
}
