/*
 * Holds one entry of a special topic list as a plain mutable record. Each field has a matching
 * getter and setter that read or write it directly, with no validation or derived values, and
 * isFirstBoliSpecial is the only field given an explicit starting value, false. The field types
 * are all primitives, String, Boolean or Object. Implementing Serializable lets instances go
 * through Java serialization, provided the values stored in the Object-typed fields are themselves
 * serializable.
 */
package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/**
 * 专题列表
 */
public class SpecialTopicListBean implements Serializable{
    private int category_id;
    private String category_name;
    /**
     * Boxed rather than primitive, so it stays null until set, and unboxing it while null throws
     * NullPointerException; callers need a null check before treating it as true or false.
     */
    private Boolean collected;
    private int comment_number;
    /**
     * Declared as Object, like content, list_order and status, so any value type can be stored
     * here; readers have to check and cast the runtime type themselves.
     */
    private Object comment_open;
    private Object content;
    private String created_at;
    private int id;
    private String label_name;
    private int like_number;
    private Object list_order;
    private Object status;
    private String title;
    private String title_image_url;
    private int type;
    private String url;
    private int view_number;
    /**
     * Starts false and changes only through setFirstBoliSpecial; because the getter and setter
     * drop the is prefix, the bean property they expose is named firstBoliSpecial, not
     * isFirstBoliSpecial.
     */
    private boolean isFirstBoliSpecial = false;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public Boolean getCollected() {
        return collected;
    }

    public void setCollected(Boolean collected) {
        this.collected = collected;
    }

    public int getComment_number() {
        return comment_number;
    }

    public void setComment_number(int comment_number) {
        this.comment_number = comment_number;
    }

    public Object getComment_open() {
        return comment_open;
    }

    public void setComment_open(Object comment_open) {
        this.comment_open = comment_open;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public int getLike_number() {
        return like_number;
    }

    public void setLike_number(int like_number) {
        this.like_number = like_number;
    }

    public Object getList_order() {
        return list_order;
    }

    public void setList_order(Object list_order) {
        this.list_order = list_order;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_image_url() {
        return title_image_url;
    }

    public void setTitle_image_url(String title_image_url) {
        this.title_image_url = title_image_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getView_number() {
        return view_number;
    }

    public void setView_number(int view_number) {
        this.view_number = view_number;
    }

    public boolean isFirstBoliSpecial() {
        return isFirstBoliSpecial;
    }

    public void setFirstBoliSpecial(boolean firstBoliSpecial) {
        isFirstBoliSpecial = firstBoliSpecial;
    }
}
