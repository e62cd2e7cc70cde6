/*
 * Describes one glossary-list entry, built from a JSON string by objectFromData through Gson, with
 * plain getters and setters for every field. Gson fills the private fields by reflection, matching
 * JSON keys to field names. A key missing from the JSON leaves its field at the Java default: 0
 * for ints, null for objects and false for booleans.
 */
package com.lantalix.wonderfulprinter.entity;

import com.google.gson.Gson;

public class UserGlossaryListEntity {

    private int id;
    private int uid;
    private String name;
    private int icon_id;
    private String created_at;
    private String updated_at;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value. JSON null stays null, a
     * string becomes a String, a number becomes a Double and an object becomes a map.
     */
    private Object deleted_at;
    private int total;
    private String icon;
    private int status;
    /**
     * isSelect and isEdit are filled from JSON only when keys with these exact names are present;
     * otherwise they start false and change only through setSelect and setEdit.
     */
    private boolean isSelect;
    private boolean isEdit;

    /**
     * Each call builds a fresh Gson instance. Malformed JSON makes Gson throw JsonSyntaxException,
     * and a null string gives back null rather than an object.
     */
    public static UserGlossaryListEntity objectFromData(String str) {

        return new Gson().fromJson(str, UserGlossaryListEntity.class);
    }

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public int getIcon_id() {
        return icon_id;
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

    public int getTotal() {
        return total;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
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

    public void setTotal(int total) {
        this.total = total;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
