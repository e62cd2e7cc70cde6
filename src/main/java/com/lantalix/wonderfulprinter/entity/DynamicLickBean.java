/*
 * Models a server reply holding a message, a boolean result, a data object and an errors object
 * with code, message and developer_message, as in the sample below. Each class parses JSON text
 * through its own static objectFromData, which builds a new Gson and maps keys onto fields of the
 * same name. The field names must therefore stay equal to the JSON keys.
 */
package com.lantalix.wonderfulprinter.entity;

import com.google.gson.Gson;

public class DynamicLickBean {

    /**
     * message : [42300]点赞成功
     * result : true
     * data : {}
     * errors : {"code":"EC500000","message":"系统异常","developer_message":"Illegal string offset 'id'"}
     */

    private String message;
    private boolean result;
    private DataBean data;
    private ErrorsBean errors;


    /**
     * Gson returns null for null input and throws JsonSyntaxException on malformed JSON. Keys with
     * no matching field are ignored.
     */
    public static DynamicLickBean objectFromData(String str) {

        return new Gson().fromJson(str, DynamicLickBean.class);
    }

    public DataBean getData() {
        return data;
    }

    public ErrorsBean getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    /**
     * False when the result key is missing, because a boolean field defaults to false.
     */
    public boolean isResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Has no fields, so parsing any data object yields an empty instance and its contents are
     * dropped.
     */
    public static class DataBean {
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }
    }

    public static class ErrorsBean {
        /**
         * code : EC500000
         * message : 系统异常
         * developer_message : Illegal string offset 'id'
         */

        private String code;
        private String message;
        private String developer_message;


        public static ErrorsBean objectFromData(String str) {

            return new Gson().fromJson(str, ErrorsBean.class);
        }

        public String getCode() {
            return code;
        }

        public String getDeveloper_message() {
            return developer_message;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(String code) {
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
