/*
 * Models one server reply as a result flag, a message, an error block and a single data record,
 * built by Gson from JSON text through objectFromData. Gson matches JSON keys to the private field
 * names by reflection, so snake_case fields such as activation_at must keep their exact spelling.
 * Any key absent from the input leaves its field at null, false or 0.
 */
package com.lantalix.wonderfulprinter.entity;

import com.google.gson.Gson;

public class VipBean {

    private DataBean data;
    private ErrorsBean errors;
    /**
     * Typed Object so Gson accepts whatever JSON type arrives here: a string stays a String, a
     * number becomes a Double and a nested object becomes a map.
     */
    private Object message;
    private boolean result;

    /**
     * Builds a new Gson on each call; malformed JSON makes fromJson throw JsonSyntaxException
     * rather than return a partial object.
     */
    public static VipBean objectFromData(String str) {

        return new Gson().fromJson(str, VipBean.class);
    }

    public DataBean getData() {
        return data;
    }

    public ErrorsBean getErrors() {
        return errors;
    }

    public Object getMessage() {
        return message;
    }

    public boolean isResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrors(ErrorsBean errors) {
        this.errors = errors;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean {

        private String activation_at;
        private String id;
        private String number;
        /**
         * A missing uid key leaves 0, while a value Gson can't read as an int makes the whole
         * parse fail.
         */
        private int uid;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getActivation_at() {
            return activation_at;
        }

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public int getUid() {
            return uid;
        }

        public void setActivation_at(String activation_at) {
            this.activation_at = activation_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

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
}
