/*
 * Holds one flat record parsed by Gson from a JSON object, with counters, a book name and raw
 * timestamp strings. objectFromData is the entry point, and the getters and setters only read and
 * write the fields. Field names double as JSON keys, so renaming one silently stops that key from
 * being filled.
 */
package com.lantalix.wonderfulprinter.entity;

import com.google.gson.Gson;

/**
 * Description：单词本类
 */
public class WordBookEntity {

    private int id;
    private int book_id;
    private int uid;
    private int daily_count;
    private String book_name;
    private int count;
    private int total;
    /**
     * Dates stay as the raw strings from JSON; nothing here parses or checks their format.
     */
    private String finish_date;
    private String created_at;
    private String updated_at;
    /**
     * Typed Object so a JSON null or any other value type parses without error.
     */
    private Object deleted_at;

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException; absent keys leave ints at 0 and strings
     * at null.
     */
    public static WordBookEntity objectFromData(String str) {

        return new Gson().fromJson(str, WordBookEntity.class);
    }

    public int getId() {
        return id;
    }

    public int getBook_id() {
        return book_id;
    }

    public int getUid() {
        return uid;
    }

    public int getDaily_count() {
        return daily_count;
    }

    public String getBook_name() {
        return book_name;
    }

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setDaily_count(int daily_count) {
        this.daily_count = daily_count;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setFinish_date(String finish_date) {
        this.finish_date = finish_date;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }
}
