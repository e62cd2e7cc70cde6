package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A label of the special-topic pages of the community: id and name.
 */
public class BoliSpeciaLabelEntity implements Parcelable {

    public int id;
    public String name;

    public BoliSpeciaLabelEntity() {
    }

    protected BoliSpeciaLabelEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<BoliSpeciaLabelEntity> CREATOR = new Creator<BoliSpeciaLabelEntity>() {
        @Override
        public BoliSpeciaLabelEntity createFromParcel(Parcel in) {
            return new BoliSpeciaLabelEntity(in);
        }

        @Override
        public BoliSpeciaLabelEntity[] newArray(int size) {
            return new BoliSpeciaLabelEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
