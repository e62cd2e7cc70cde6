/*
 * Models a response that carries a result flag, a message, an error block and a list of data
 * entries, and builds it from a JSON string with Gson. Each of the three classes has its own
 * objectFromData, which creates a new Gson and maps JSON keys onto fields of the same name, so
 * renaming a field breaks that mapping. Apart from DataBean.getCreated_at, every getter returns
 * the stored value unchanged.
 */
package com.lantalix.wonderfulprinter.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class SubjectBean implements Serializable {

    /**
     * data : [{"content_image_url":"/public/uploads/writing/muban/20180329/75ad7cf744afaed0528cb91a8afd37cb.jpg","created_at":"2018-03-28T14:13:19","html_file_url":"","id":1,"subject_id":8,"title_image_height":287,"title_image_url":"/public/uploads/writing/muban/20180329/75ad7cf744afaed0528cb91a8afd37cb.jpg","title_image_width":229,"uid":1}]
     * errors : {"code":0,"developer_message":"","message":""}
     * message : 加载成功
     * result : true
     */

    private ErrorsBean errors;
    private String message;
    private boolean result;
    private List<DataBean> data;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException for malformed JSON;
     * keys missing from the JSON leave fields at their defaults: null for objects and lists, false
     * or 0 for primitives.
     */
    public static SubjectBean objectFromData(String str) {

        return new Gson().fromJson(str, SubjectBean.class);
    }

    public ErrorsBean getErrors() { return errors;}

    public String getMessage() { return message;}

    public boolean isResult() { return result;}

    public List<DataBean> getData() { return data;}

    public void setErrors(ErrorsBean errors) { this.errors = errors;}

    public void setMessage(String message) { this.message = message;}

    public void setResult(boolean result) { this.result = result;}

    public void setData(List<DataBean> data) { this.data = data;}

    /**
     * Static nested, so Gson and Java serialization can create it without an enclosing
     * SubjectBean.
     */
    public static class ErrorsBean implements Serializable {
        /**
         * code : 0
         * developer_message :
         * message :
         */

        private int code;
        private String developer_message;
        private String message;

        public static ErrorsBean objectFromData(String str) {

            return new Gson().fromJson(str, ErrorsBean.class);
        }

        public int getCode() { return code;}

        public String getDeveloper_message() { return developer_message;}

        public String getMessage() { return message;}

        public void setCode(int code) { this.code = code;}

        public void setDeveloper_message(String developer_message) { this.developer_message = developer_message;}

        public void setMessage(String message) { this.message = message;}
    }

    /**
     * One element of the data list; also static nested and Serializable, so the whole response,
     * list included, can be serialized.
     */
    public static class DataBean implements Serializable {
        /**
         * content_image_url : /public/uploads/writing/muban/20180329/75ad7cf744afaed0528cb91a8afd37cb.jpg
         * created_at : 2018-03-28T14:13:19
         * html_file_url :
         * id : 1
         * subject_id : 8
         * title_image_height : 287
         * title_image_url : /public/uploads/writing/muban/20180329/75ad7cf744afaed0528cb91a8afd37cb.jpg
         * title_image_width : 229
         * uid : 1
         */

        private String content_image_url;
        private String created_at;
        private String html_file_url;
        private int id;
        private int subject_id;
        /**
         * Image sizes are plain ints, so a value missing from the JSON reads as 0 rather than
         * null.
         */
        private int title_image_height;
        private String title_image_url;
        private int title_image_width;
        private int uid;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getContent_image_url() { return content_image_url;}

        /**
         * Replaces every capital T with a space, turning a value shaped like yyyy-MM-ddTHH:mm:ss
         * into yyyy-MM-dd HH:mm:ss; the setter and Gson keep the raw form. created_at must be
         * non-null, otherwise this throws NullPointerException.
         */
        public String getCreated_at() {
            return created_at.replace("T"," ");
        }

        public String getHtml_file_url() { return html_file_url;}

        public int getId() { return id;}

        public int getSubject_id() { return subject_id;}

        public int getTitle_image_height() { return title_image_height;}

        public String getTitle_image_url() { return title_image_url;}

        public int getTitle_image_width() { return title_image_width;}

        public int getUid() { return uid;}

        public void setContent_image_url(String content_image_url) { this.content_image_url = content_image_url;}

        public void setCreated_at(String created_at) { this.created_at = created_at;}

        public void setHtml_file_url(String html_file_url) { this.html_file_url = html_file_url;}

        public void setId(int id) { this.id = id;}

        public void setSubject_id(int subject_id) { this.subject_id = subject_id;}

        public void setTitle_image_height(int title_image_height) { this.title_image_height = title_image_height;}

        public void setTitle_image_url(String title_image_url) { this.title_image_url = title_image_url;}

        public void setTitle_image_width(int title_image_width) { this.title_image_width = title_image_width;}

        public void setUid(int uid) { this.uid = uid;}
    }
}
