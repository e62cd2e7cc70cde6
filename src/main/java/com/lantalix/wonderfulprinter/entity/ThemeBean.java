/*
 * Describes a theme by its top, center and bottom image URLs, the widths and heights of the top
 * and bottom parts, left and right spacing, a name, an id and a preview image URL. It implements
 * EditPaperPreviewBean by returning preview_image_url from getPreviewImgUrl, so code that only
 * knows that interface still gets the preview image. Every other accessor reads or writes one
 * field directly.
 */
package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class ThemeBean implements EditPaperPreviewBean, Serializable {

    /**
     * Fixed version id so serialized themes stay readable across compatible class changes.
     */
    private static final long serialVersionUID = 899402763533153388L;
    /**
     * bottom_height : 200
     * bottom_image_url :
     * bottom_width : 4000
     * center_image_url :
     * id : 2
     * left_spacing : 60
     * name : 晴
     * preview_image_url :
     * right_spacing : 60
     * top_height : 580
     * top_image_url :
     * top_width : 4000
     */

    private int bottom_height;
    private String bottom_image_url;
    /**
     * Widths, heights and spacings are stored as given with no conversion, and a value never set
     * reads as 0.
     */
    private int bottom_width;
    private String center_image_url;
    private int id;
    private int left_spacing;
    private String name;
    private String preview_image_url;
    private int right_spacing;
    private int top_height;
    private String top_image_url;
    private int top_width;

    public int getBottom_height() {
        return bottom_height;
    }

    public String getBottom_image_url() {
        return bottom_image_url;
    }

    public int getBottom_width() {
        return bottom_width;
    }

    public String getCenter_image_url() {
        return center_image_url;
    }

    public int getId() {
        return id;
    }

    public int getLeft_spacing() {
        return left_spacing;
    }

    public String getName() {
        return name;
    }

    /**
     * Backed by the same field as getPreview_image_url, so setPreview_image_url changes the result
     * of both.
     */
    @Override
    public String getPreviewImgUrl() {
        return preview_image_url;
    }

    public String getPreview_image_url() {
        return preview_image_url;
    }

    public int getRight_spacing() {
        return right_spacing;
    }

    public int getTop_height() {
        return top_height;
    }

    public String getTop_image_url() {
        return top_image_url;
    }

    public int getTop_width() {
        return top_width;
    }

    public void setBottom_height(int bottom_height) {
        this.bottom_height = bottom_height;
    }

    public void setBottom_image_url(String bottom_image_url) {
        this.bottom_image_url = bottom_image_url;
    }

    public void setBottom_width(int bottom_width) {
        this.bottom_width = bottom_width;
    }

    public void setCenter_image_url(String center_image_url) {
        this.center_image_url = center_image_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeft_spacing(int left_spacing) {
        this.left_spacing = left_spacing;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreview_image_url(String preview_image_url) {
        this.preview_image_url = preview_image_url;
    }

    public void setRight_spacing(int right_spacing) {
        this.right_spacing = right_spacing;
    }

    public void setTop_height(int top_height) {
        this.top_height = top_height;
    }

    public void setTop_image_url(String top_image_url) {
        this.top_image_url = top_image_url;
    }

    public void setTop_width(int top_width) {
        this.top_width = top_width;
    }
}
