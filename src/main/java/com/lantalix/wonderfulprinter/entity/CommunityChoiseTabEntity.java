package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tab of the community home page (a label the posts are chosen by): id and name.
 */
public class CommunityChoiseTabEntity implements Parcelable {

    public int id;
    public String name;

    public CommunityChoiseTabEntity() {
    }

    protected CommunityChoiseTabEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<CommunityChoiseTabEntity> CREATOR = new Creator<CommunityChoiseTabEntity>() {
        @Override
        public CommunityChoiseTabEntity createFromParcel(Parcel in) {
            return new CommunityChoiseTabEntity(in);
        }

        @Override
        public CommunityChoiseTabEntity[] newArray(int size) {
            return new CommunityChoiseTabEntity[size];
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
