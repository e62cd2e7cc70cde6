/*
 * Holds one wrong-book entry and can be passed between Android components as a Parcelable; it also
 * implements IWrongBookMultiTypeInterface. writeToParcel sends its ten fields in a fixed order.
 * The Parcel constructor, reached through CREATOR, reads them back in exactly that order: seven
 * ints and three strings. Any field change must be made at the same position on both sides.
 */
package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lantalix.wonderfulprinter.ui.wrongbook.adapter.IWrongBookMultiTypeInterface;

public class UserWrongBookEntity implements Parcelable, IWrongBookMultiTypeInterface {
    public UserWrongBookEntity() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Parcel values carry no names, so
     * reordering a line here alone would shift every later field; for example, swapping the id and
     * uid reads would swap the two values.
     */
    public UserWrongBookEntity(Parcel in) {
        id = in.readInt();
        uid = in.readInt();
        k12_subject_id = in.readInt();
        name = in.readString();
        number = in.readInt();
        icon_id = in.readInt();
        background_color = in.readString();
        icon_url = in.readString();
        grade_id = in.readInt();
        // hidden is stored as an int instead of a boolean, so it travels with writeInt and readInt
        // like the other counters.
        hidden = in.readInt();
    }

    /**
     * The factory the platform uses to rebuild an entry from a Parcel. newArray returns an array
     * of the given length filled with nulls.
     */
    public static final Creator<UserWrongBookEntity> CREATOR = new Creator<UserWrongBookEntity>() {
        @Override
        public UserWrongBookEntity createFromParcel(Parcel in) {
            return new UserWrongBookEntity(in);
        }

        @Override
        public UserWrongBookEntity[] newArray(int size) {
            return new UserWrongBookEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getK12_subject_id() {
        return k12_subject_id;
    }

    public void setK12_subject_id(int k12_subject_id) {
        this.k12_subject_id = k12_subject_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getHidden() {
        return hidden;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    private int id;
    private int uid;
    private int k12_subject_id;
    private String name;
    private int number;
    private int icon_id;
    private String background_color;
    private String icon_url;
    private int grade_id;
    private int hidden;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(uid);
        parcel.writeInt(k12_subject_id);
        parcel.writeString(name);
        parcel.writeInt(number);
        parcel.writeInt(icon_id);
        parcel.writeString(background_color);
        parcel.writeString(icon_url);
        parcel.writeInt(grade_id);
        parcel.writeInt(hidden);
    }
}
