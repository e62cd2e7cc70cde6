package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/**
 * One entry of MaterialEntity's material_list. Serializable like its owner, which is passed in
 * extras and arguments. Field names are the JSON keys, so keep them unchanged.
 */
public class MaterialGroupEntity implements Serializable {
    /**
     * id : 0
     * uid : 0
     * category_id : 0
     * upload_id : 0
     * preview_image_url : string
     * image_url : string
     */

    private int    id;
    private int    uid;
    private int    category_id;
    private int    upload_id;
    private String preview_image_url;
    private String image_url;

    public int getCategory_id() {
        return category_id;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPreview_image_url() {
        return preview_image_url;
    }

    public int getUid() {
        return uid;
    }

    public int getUpload_id() {
        return upload_id;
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

    public void setPreview_image_url(String preview_image_url) {
        this.preview_image_url = preview_image_url;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpload_id(int upload_id) {
        this.upload_id = upload_id;
    }
}
