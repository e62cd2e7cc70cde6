/*
 * Holds one material group, meaning its id, its name and the owning uid. Its material_list is kept
 * as an untyped Object, so callers must check and cast it themselves before use.
 */
package com.lantalix.wonderfulprinter.entity;

public class UserMaterialGroupEntity {

    private int id;
    private String name;
    private int uid;
    /**
     * An untyped Object, so whatever fills this field decides its actual runtime type.
     */
    private Object material_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUid() {
        return uid;
    }

    public Object getMaterial_list() {
        return material_list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setMaterial_list(Object material_list) {
        this.material_list = material_list;
    }
}
