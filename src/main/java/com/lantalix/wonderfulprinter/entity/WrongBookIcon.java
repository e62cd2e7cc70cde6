/*
 * Models a server reply listing icons, each an id with an image URL string, wrapped in the same
 * result, message and errors envelope as the other reply classes. Gson fills the tree through
 * objectFromData and takes the element type of data from the field's generic signature. JSON keys
 * must match the snake_case field names.
 */
package com.lantalix.wonderfulprinter.entity;

import com.google.gson.Gson;

import java.util.List;

public class WrongBookIcon {

    private ErrorsBean errors;
    private String message;
    private boolean result;
    /**
     * Null rather than empty when the key is absent or null in the JSON.
     */
    private List<DataBean> data;

    public static WrongBookIcon objectFromData(String str) {

        return new Gson().fromJson(str, WrongBookIcon.class);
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
     * A separate type from the error blocks of the other replies, even though its fields match.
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
     * Not Serializable, unlike the record type in WrongBookBean.
     */
    public static class DataBean {

        private int id;
        /**
         * Kept as the raw string from JSON; nothing here checks that it is a valid URL.
         */
        private String image_url;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
