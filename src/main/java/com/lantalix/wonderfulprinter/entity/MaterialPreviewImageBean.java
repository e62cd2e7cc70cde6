/*
 * Holds one preview image: its id, owner uid, type, image and preview URLs, four activity
 * counters, a material count, and two ids that may be null. The field names mirror the keys of the
 * JSON sample in the class comment, and the class is not Serializable.
 */
package com.lantalix.wonderfulprinter.entity;

public class MaterialPreviewImageBean {

    /**
     * collection_count : 0
     * like_count : 0
     * print_count : 0
     * download_count : 0
     * id : 1
     * uid : 0
     * type : 0
     * like_id : null
     * collection_id : null
     * material_count : 2
     */

    private int collection_count;
    private int like_count;
    private int print_count;
    private int download_count;
    private int id;
    /**
     * url and preview_url are unchecked strings, and either can be null.
     */
    private String url;
    private String preview_url;
    private int uid;
    private int type;
    /**
     * Typed as Object, like collection_id, so the sample's null stays null. Any other value keeps
     * whatever type the decoder gave it, so check the type before casting.
     */
    private Object like_id;
    private Object collection_id;
    private int material_count;

    public int getCollection_count() {
        return collection_count;
    }

    public Object getCollection_id() {
        return collection_id;
    }

    public int getDownload_count() {
        return download_count;
    }

    public int getId() {
        return id;
    }

    public int getLike_count() {
        return like_count;
    }

    public Object getLike_id() {
        return like_id;
    }

    public int getMaterial_count() {
        return material_count;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public int getPrint_count() {
        return print_count;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public void setCollection_count(int collection_count) {
        this.collection_count = collection_count;
    }

    public void setCollection_id(Object collection_id) {
        this.collection_id = collection_id;
    }

    public void setDownload_count(int download_count) {
        this.download_count = download_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setLike_id(Object like_id) {
        this.like_id = like_id;
    }

    public void setMaterial_count(int material_count) {
        this.material_count = material_count;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public void setPrint_count(int print_count) {
        this.print_count = print_count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
