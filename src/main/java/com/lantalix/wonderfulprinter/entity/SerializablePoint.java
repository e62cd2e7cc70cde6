package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/** Serializable copy of an android.graphics.Point's coordinates. */
public class SerializablePoint implements Serializable {
    private static final long serialVersionUID = 1L;

    private int x;
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
