/*
 * Models a server reply carrying a result flag, a message, an error block and a list of records,
 * each with an id, a name, icon fields and counters. Gson builds the whole tree in objectFromData.
 * It reads the element type of data from the field's generic signature, so each array entry
 * becomes a DataBean. The outer class and DataBean are marked Serializable; ErrorsBean is not.
 */
package com.lantalix.wonderfulprinter.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class WrongBookBean implements Serializable {

    private ErrorsBean errors;
    private String message;
    private boolean result;
    /**
     * Absent or null in the JSON leaves this null rather than an empty list, so callers test it
     * before iterating.
     */
    private List<DataBean> data;

    public static WrongBookBean objectFromData(String str) {

        return new Gson().fromJson(str, WrongBookBean.class);
    }

    public ErrorsBean getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public boolean isResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setErrors(ErrorsBean errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same shape as the error blocks in the other reply classes but is a separate type, so
     * instances can't be passed from one reply type to another.
     */
    public static class ErrorsBean {

        private int code;
        private String developer_message;
        private String message;

        public static ErrorsBean objectFromData(String str) {

            return new Gson().fromJson(str, ErrorsBean.class);
        }

        public int getCode() {
            return code;
        }

        public String getDeveloper_message() {
            return developer_message;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDeveloper_message(String developer_message) {
            this.developer_message = developer_message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Marked Serializable on its own, so single records can be serialized apart from the reply
     * that carried them.
     */
    public static class DataBean implements Serializable {

        private int deleted;
        private int icon_id;
        /**
         * Typed Object so the key may hold null or any JSON type; Gson turns a string into a
         * String and an object into a map.
         */
        private Object icon_url;
        private int id;
        private String name;
        private int number;
        private int uid;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getDeleted() {
            return deleted;
        }

        public int getIcon_id() {
            return icon_id;
        }

        public Object getIcon_url() {
            return icon_url;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public int getUid() {
            return uid;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setIcon_id(int icon_id) {
            this.icon_id = icon_id;
        }

        public void setIcon_url(Object icon_url) {
            this.icon_url = icon_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
