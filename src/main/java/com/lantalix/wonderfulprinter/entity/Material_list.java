/*
 * A Serializable item with an id, a category id, a list order, a tag id, an image URL and a view
 * count; MaterialLibraryBean.Data and MaterialListBean both hold lists of it.
 * MaterialLibraryListBean.Data has identical fields but is neither this type nor Serializable.
 * Only this class can travel through Java serialization.
 */
package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class Material_list implements Serializable {
    /**
     * id : 1
     * category_id : 1
     * list_order : 1
     * tag_id : tag
     * views : 10000
     */

    private int id;
    private int category_id;
    private int list_order;
    private String tag_id;
    private String image_url;
    /**
     * Held as an int, so a decoded view count must fit in 32 bits.
     */
    private int views;

    public int getCategory_id() {
        return category_id;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getList_order() {
        return list_order;
    }

    public String getTag_id() {
        return tag_id;
    }

    public int getViews() {
        return views;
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

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
