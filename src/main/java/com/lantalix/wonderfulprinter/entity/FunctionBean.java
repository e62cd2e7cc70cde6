package com.lantalix.wonderfulprinter.entity;

import android.view.View;

import java.io.Serializable;

public class FunctionBean implements Serializable {

    public View.OnClickListener clickListener;
    public int drawableResId;
    public int nameResId;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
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
