/*
 * Models a topic list response: a result flag, a message, a list of topic entries and an error
 * block, each reached through a plain getter and setter. Errors and Data are inner classes rather
 * than static ones, so every instance of them is tied to an enclosing TopicListBean. All three are
 * Serializable, and serializing an inner instance also writes out its enclosing bean.
 */
package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取主题列表的JSON
 */
public class TopicListBean implements Serializable{
    /**
     * A primitive, so a result never set reads as false rather than null.
     */
    private boolean result;
    private String message;
    private List<Data> data;
    private Errors errors;
    private String extra;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public Errors getErrors() {
        return errors;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }

    /**
     * Non-static, so code outside the bean creates one as bean.new Errors(), and each instance
     * holds a hidden reference to that bean.
     */
    public class Errors implements Serializable{
        private int code;
        private String developer_message;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDeveloper_message() {
            return developer_message;
        }

        public void setDeveloper_message(String developer_message) {
            this.developer_message = developer_message;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
    /**
     * One topic entry; like Errors it is an inner class, so building it needs an enclosing
     * TopicListBean, as in bean.new Data(), and serializing it also writes that whole bean,
     * including its data list.
     */
    public class Data implements Serializable{
        private int id;
        private int topic_cat_id;
        private String category_name;
        private int uid;
        private String name;
        private int type;
        private String image_url;
        private String icon_url;
        /**
         * Counts and follow_status are ints, so a value never set reads as 0.
         */
        private int fans_count;
        private int follow_status;
        private String description;
        private String created_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTopic_cat_id() {
            return topic_cat_id;
        }

        public void setTopic_cat_id(int topic_cat_id) {
            this.topic_cat_id = topic_cat_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getFollow_status() {
            return follow_status;
        }

        public void setFollow_status(int follow_status) {
            this.follow_status = follow_status;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Returns created_at as stored, unlike SubjectBean.DataBean, whose getter replaces the T
         * separator with a space.
         */
        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }

}
