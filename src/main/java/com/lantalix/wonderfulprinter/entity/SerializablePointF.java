package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/** Serializable copy of an android.graphics.PointF's coordinates. */
public class SerializablePointF implements Serializable {
    private static final long serialVersionUID = 1L;

    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
