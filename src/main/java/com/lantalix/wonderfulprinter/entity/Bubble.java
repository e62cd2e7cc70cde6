/*
 * Serializable record for one bubble image: its id, image URL, owning category id, four spacing
 * values and a list order. It serves as an EditPaperPreviewBean by handing back image_url as the
 * preview URL.
 */
package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/**
 * No constructor is declared, so a new Bubble starts with image_url null and every int at 0.
 */
public class Bubble implements Serializable, EditPaperPreviewBean {
    private static final long serialVersionUID = 942461348806554875L;
    private int id;
    private String image_url;
    private int category_id;
    /**
     * The four spacing values are stored unchanged; no unit or range is checked here.
     */
    private int left_spacing;
    private int bottom_spacing;
    private int right_spacing;
    private int top_spacing;
    private int list_order;

    public int getBottom_spacing() {
        return bottom_spacing;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getLeft_spacing() {
        return left_spacing;
    }

    public int getList_order() {
        return list_order;
    }

    @Override
    public String getPreviewImgUrl() {
        return image_url;
    }

    public int getRight_spacing() {
        return right_spacing;
    }

    public int getTop_spacing() {
        return top_spacing;
    }

    public void setBottom_spacing(int bottom_spacing) {
        this.bottom_spacing = bottom_spacing;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLeft_spacing(int left_spacing) {
        this.left_spacing = left_spacing;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public void setRight_spacing(int right_spacing) {
        this.right_spacing = right_spacing;
    }

    public void setTop_spacing(int top_spacing) {
        this.top_spacing = top_spacing;
    }
}
