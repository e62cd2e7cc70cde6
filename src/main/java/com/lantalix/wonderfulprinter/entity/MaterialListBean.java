/*
 * Wraps a response whose data is a bare ArrayList of Material_list items, alongside a result flag,
 * a message and an Errors object holding a code, a message and a developer message. The wrapper
 * itself is not Serializable, though its Material_list items are.
 */
package com.lantalix.wonderfulprinter.entity;

import java.util.ArrayList;

public class MaterialListBean {

    /**
     * result : true
     * errors : {"code":40000000,"message":"界面上所展示的信息","developer_message":"开发可以看到的错误提示"}
     * message : success
     */

    private boolean result;
    /**
     * Gson builds an ArrayList here because the field is declared as one; without a data key the
     * field stays null.
     */
    private ArrayList<Material_list> data;
    private Errors errors;
    private String message;

    public ArrayList<Material_list> getData() {
        return data;
    }

    public Errors getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public boolean isResult() {
        return result;
    }

    public void setData(ArrayList<Material_list> data) {
        this.data = data;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so creating one outside the bean requires an enclosing instance.
     */
    public class Errors {

        /**
         * code : 40000000
         * message : 界面上所展示的信息
         * developer_message : 开发可以看到的错误提示
         */

        private int code;
        private String message;
        private String developer_message;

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
