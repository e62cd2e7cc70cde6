/*
 * Describes a material with its size, image links, an image count and a list of
 * MaterialGroupEntity entries, plus two flags, isEdit and isSelected, that callers toggle through
 * setters. Identity is the id alone: equals and hashCode both use only the id, so an entity acts
 * as a single key in sets and maps whatever its other fields or flags hold. Because instances go
 * through Java serialization, MaterialGroupEntity must stay Serializable.
 */
package com.lantalix.wonderfulprinter.entity;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class MaterialEntity implements Serializable {
    private int                     id;
    private int                     uid;
    private int                     category_id;
    private String                  name;
    private int                     upload_id;
    private String                  preview_image_url;
    private String                  image_url;
    private int                     width;
    private int                     height;
    private int                     image_num;
    private List<MaterialGroupEntity> material_list;
    private boolean  isEdit;
    private boolean  isSelected;

    /**
     * The only constructor sets just the name, so the id stays 0 until setId is called. Two such
     * instances therefore compare equal; for example, new MaterialEntity("a") equals new
     * MaterialEntity("b").
     */
    public MaterialEntity(String name) {
        this.name = name;
    }

    /**
     * Subclass instances can match too, since the test is instanceof. The name and the flags are
     * ignored, so toggling isSelected never changes which set entry an entity matches.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return obj != null &&
                obj instanceof MaterialEntity &&
                id == ((MaterialEntity) obj).getId();
    }

    /**
     * Returns the id itself, which keeps it consistent with equals: equal ids give equal hashes,
     * and id 42 hashes to 42.
     */
    @Override
    public int hashCode() {
        return id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public int getImage_num() {
        return image_num;
    }

    public String getImage_url() {
        return image_url;
    }

    public List<MaterialGroupEntity> getMaterial_list() {
        return material_list;
    }

    public String getName() {
        return name;
    }

    public String getPreview_image_url() {
        return preview_image_url;
    }

    public int getUid() {
        return uid;
    }

    public int getUpload_id() {
        return upload_id;
    }

    public int getWidth() {
        return width;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_num(int image_num) {
        this.image_num = image_num;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setMaterial_list(List<MaterialGroupEntity> material_list) {
        this.material_list = material_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreview_image_url(String preview_image_url) {
        this.preview_image_url = preview_image_url;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpload_id(int upload_id) {
        this.upload_id = upload_id;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
