/*
 * Wraps a response made of a result flag, a message, error details and a list of Data groups. Each
 * group holds an id, a name and an ArrayList of Material_list items. Data and Errors are inner
 * (non-static) classes, and every class in the chain implements Serializable, so the whole tree
 * can be written with Java serialization.
 */
package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialLibraryBean implements Serializable {

    /**
     * result : true
     * errors : {"code":40000000,"message":"界面上所展示的信息","developer_message":"开发可以看到的错误提示"}
     * message : success
     */

    private boolean     result;
    /**
     * Null when the response has no data key, because Gson leaves absent fields at their defaults.
     */
    private List<Data> data;
    private Errors      errors;
    private String      message;

    public List<Data> getData() {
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

    public void setData(List<Data> data) {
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
     * As an inner class, each Data keeps a hidden reference to its enclosing bean. Serializing a
     * Data on its own therefore also writes that bean and the rest of its list.
     */
    public class Data implements Serializable {
        /**
         * id : 1
         * name : 全球
         */

        private int                 id;
        private String              name;
        /**
         * Declared as ArrayList rather than List, so the setter needs an ArrayList, and Gson
         * creates one when decoding.
         */
        private ArrayList<Material_list> material_list;

        public int getId() {
            return id;
        }

        public ArrayList<Material_list> getMaterial_list() {
            return material_list;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMaterial_list(ArrayList<Material_list> material_list) {
            this.material_list = material_list;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Has the same shape as the Errors classes of MaterialLibraryListBean and MaterialListBean but
     * is a distinct type, so none of them can be assigned to another.
     */
    public class Errors implements Serializable {
        /**
         * code : 40000000
         * message : 界面上所展示的信息
         * developer_message : 开发可以看到的错误提示
         */

        private int    code;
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
