package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category of label templates (id and name).
 */
public class CommonLabelEntity implements Parcelable {

    public int id;
    public String name;

    public CommonLabelEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected CommonLabelEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<CommonLabelEntity> CREATOR = new Creator<CommonLabelEntity>() {
        @Override
        public CommonLabelEntity createFromParcel(Parcel in) {
            return new CommonLabelEntity(in);
        }

        @Override
        public CommonLabelEntity[] newArray(int size) {
            return new CommonLabelEntity[size];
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

    public String getName() {
        return name;
    }
}
