package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class FunctionBean implements Serializable {

    public String clickListener;
    public int drawableResId;
    public int nameResId;

    public String getClickListener() {
        return clickListener;
    }

    public void setClickListener(String clickListener) {
        this.clickListener = clickListener;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public void setDrawableResId(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }

}
