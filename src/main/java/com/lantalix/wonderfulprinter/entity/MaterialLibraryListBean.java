/*
 * Holds a response made of a result flag, a message, error details and a flat list of Data items.
 * Each item has an id, a category id, a list order, a tag id, an image URL and a view count.
 * Unlike in MaterialLibraryBean, none of these classes implement Serializable. Data is its own
 * type even though its fields match Material_list, so an item must be copied field by field to
 * become a Material_list.
 */
package com.lantalix.wonderfulprinter.entity;

import java.util.List;

public class MaterialLibraryListBean {


    /**
     * result : true
     * data : [{"id":1,"category_id":1,"list_order":1,"tag_id":"tag","image_url":"image","views":5000},{"id":1,"category_id":1,"list_order":1,"tag_id":"tag","image_url":"image","views":5000}]
     * errors : {"code":40000000,"message":"界面上所展示的信息","developer_message":"开发可以看到的错误提示"}
     * message : success
     */

    private boolean result;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    private List<Data> data;
    private Errors errors;
    private String message;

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
     * A non-static inner class, so code outside the bean needs an enclosing instance to create
     * one, as in bean.new Data().
     */
    public class Data {
        /**
         * id : 1
         * category_id : 1
         * list_order : 1
         * tag_id : tag
         * image_url : image
         * views : 5000
         */

        private int id;
        private int category_id;
        private int list_order;
        private String tag_id;
        private String image_url;
        /**
         * Held as an int, so a view count from the JSON must fit in 32 bits; Gson fails on larger
         * numbers.
         */
        private int views;

        public int getCategory_id() {
            return category_id;
        }

        public int getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getList_order() {
            return list_order;
        }

        public String getTag_id() {
            return tag_id;
        }

        public int getViews() {
            return views;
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

        public void setList_order(int list_order) {
            this.list_order = list_order;
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }

        public void setViews(int views) {
            this.views = views;
        }
    }

    /**
     * A separate type from MaterialLibraryBean.Errors despite having the same three fields, so
     * error handling written for one cannot take the other.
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
