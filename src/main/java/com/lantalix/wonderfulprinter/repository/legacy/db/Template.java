package com.lantalix.wonderfulprinter.repository.legacy.db;

import java.io.Serializable;

public class Template implements Serializable {
    /**
     * A fixed serialVersionUID keeps already serialized objects readable after compatible field
     * changes; changing the value makes them fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7655248489971618747L;
    private long id;
    private String name;

    private String top_img;
    private int margin_right;
    private String bottom_img;
    private String center_img;
    private int type;
    private int font;
    private String preview_img;

    private int preview_width;
    private int preview_height;
    private int style;
    private int margin_left;

    public String getBottom_img() {
        return bottom_img;
    }

    public String getCenter_img() {
        return center_img;
    }

    public int getFont() {
        return font;
    }

    public long getId() {
        return id;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public String getName() {
        return name;
    }

    public int getPreview_height() {
        return preview_height;
    }

    public String getPreview_img() {
        return preview_img;
    }

    public int getPreview_width() {
        return preview_width;
    }

    public int getStyle() {
        return style;
    }

    public String getTop_img() {
        return top_img;
    }

    public int getType() {
        return type;
    }


    public void setBottom_img(String bottom_img) {
        this.bottom_img = bottom_img;
    }

    public void setCenter_img(String center_img) {
        this.center_img = center_img;
    }

    public void setFont(int font) {
        this.font = font;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreview_height(int preview_height) {
        this.preview_height = preview_height;
    }

    public void setPreview_img(String preview_img) {
        this.preview_img = preview_img;
    }

    public void setPreview_width(int preview_width) {
        this.preview_width = preview_width;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTop_img(String top_img) {
        this.top_img = top_img;
    }

    public void setType(int type) {
        this.type = type;
    }

}
