package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class NoteDraftContent implements Serializable {

    public String template;
    public String textSetting;
    public String content;
    public String scale;
    public String time;
    public int widthName;
    public int fontSize;

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getTextSetting() {
        return textSetting;
    }

    public void setTextSetting(String textSetting) {
        this.textSetting = textSetting;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getWidthName() {
        return widthName;
    }

    public void setWidthName(int widthName) {
        this.widthName = widthName;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

}
