/*
 * Holds a manuscript decoded from JSON by Gson, which maps each JSON key onto the field of the
 * same name, so the snake_case field names must stay as they are. A manuscript carries ids, a
 * name, free-form content, two timestamps and two lists of ImageListBean entries. The static
 * objectFromData helpers here and on ImageListBean each turn one JSON string into an instance.
 * Both classes implement Serializable, so every field type they hold must be serializable too.
 */
package com.lantalix.wonderfulprinter.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ManuscriptEntity implements Serializable {

    /**
     * id : 1
     * uid : 1
     * name : 我是稿件的名字
     * content : string
     * preview_image_list : [{"id":1,"uid":1,"name":"我是稿件1的名字","type":1,"preview_url":"string","url":"string"}]
     */

    private int    id;
    private int    uid;
    private String name;
    /**
     * Typed as Object, so Gson builds whatever the JSON holds: a string stays a String, a number
     * becomes a Double, an object becomes a map and an array becomes a list.
     */
    private Object content;
    private String created_at;
    private String updated_at;

    /**
     * Returns an empty string for null or empty input instead of the raw value, unlike
     * getUpdated_at, which returns its field untouched.
     */
    public String getCreated_at() {
        if (TextUtils.isEmpty(created_at)) {
            return "";
        }
        // Every T in the string is replaced, not only the first one.
        String time = created_at.replace("T", " ");
        // Drops everything from the last colon onward, so a "yyyy-MM-ddTHH:mm:ss" value becomes
        // "yyyy-MM-dd HH:mm". The value must contain a colon: otherwise lastIndexOf gives -1, and
        // substring(0, -1) throws StringIndexOutOfBoundsException.
        return time.substring(0, time.lastIndexOf(":"));
    }

    /**
     * Both lists share one element type, and either stays null when its key is absent from the
     * JSON.
     */
    private List<ImageListBean>         image_list;
    private List<ImageListBean> preview_image_list;

    /**
     * Creates a new Gson on each call, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static ManuscriptEntity objectFromData(String str) {

        return new Gson().fromJson(str, ManuscriptEntity.class);
    }


    public Object getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public String getName() {
        return name;
    }

    public List<ImageListBean> getPreview_image_list() {
        return preview_image_list;
    }

    public int getUid() {
        return uid;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreview_image_list(List<ImageListBean> preview_image_list) {
        this.preview_image_list = preview_image_list;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public static class ImageListBean implements Serializable {
        /**
         * id : 1
         * uid : 1
         * name : 我是稿件1的名字
         * type : 1
         */

        private int id;
        private int uid;
        private String name;
        private int type;
        private String preview_url;
        private String url;

        public static ImageListBean objectFromData(String str) {

            return new Gson().fromJson(str, ImageListBean.class);
        }


        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPreview_url() {
            return preview_url;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPreview_url(String preview_url) {
            this.preview_url = preview_url;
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
}
