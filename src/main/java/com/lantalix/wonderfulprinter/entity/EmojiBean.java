package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class EmojiBean implements Serializable {
    public java.util.List<Emoji> emoji_list;
    public String name;

    public int id;
    public String icon_url;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public java.util.List<Emoji> getEmoji_list() {
        return emoji_list;
    }

    public void setEmoji_list(java.util.List<Emoji> emoji_list) {
        this.emoji_list = emoji_list;
    }
}
