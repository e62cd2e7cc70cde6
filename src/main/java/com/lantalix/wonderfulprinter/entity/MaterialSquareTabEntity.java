/*
 * Holds one tab entry (id, label id, list order, name and three timestamps) and passes it between
 * Android components as a Parcelable. Only the id, label id, list order, name and created_at go
 * into the parcel, in that order on both sides.
 */
package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterialSquareTabEntity implements Parcelable {
    /**
     * id : 1
     * label_id : 1
     * name : ACG
     * list_order : 1
     * updated_at : null
     * deleted_at : null
     */

    private int    id;
    private int    label_id;
    private int    list_order;
    private String name;
    private String created_at;
    /**
     * Typed as Object, like deleted_at, because the sample shows null. Neither field is written to
     * the parcel, so both read null on the rebuilt copy.
     */
    private Object updated_at;
    private Object deleted_at;

    /**
     * Reads three ints and then two strings, matching writeToParcel; a field added on one side
     * must be added at the same position on the other.
     */
    public MaterialSquareTabEntity(Parcel in) {
        id = in.readInt();
        label_id = in.readInt();
        list_order = in.readInt();
        name = in.readString();
        created_at = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(label_id);
        dest.writeInt(list_order);
        dest.writeString(name);
        dest.writeString(created_at);
    }

    /**
     * Builds an empty tab whose fields are then filled through the setters.
     */
    public MaterialSquareTabEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MaterialSquareTabEntity> CREATOR = new Creator<MaterialSquareTabEntity>() {
        @Override
        public MaterialSquareTabEntity createFromParcel(Parcel in) {
            return new MaterialSquareTabEntity(in);
        }

        @Override
        public MaterialSquareTabEntity[] newArray(int size) {
            return new MaterialSquareTabEntity[size];
        }
    };

    public String getCreated_at() {
        return created_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public int getId() {
        return id;
    }

    public int getLabel_id() {
        return label_id;
    }

    public int getList_order() {
        return list_order;
    }

    public String getName() {
        return name;
    }

    public Object getUpdated_at() {
        return updated_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdated_at(Object updated_at) {
        this.updated_at = updated_at;
    }
}
