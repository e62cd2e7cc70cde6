package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wrong-book label: its id, name and kind (type 1-4), and whether it is selected on screen.
 */
public class TagEntity implements Parcelable {

    public int id;
    public String name;
    public int type;
    public boolean labelIsSelect;

    public TagEntity() {
    }

    public TagEntity(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    protected TagEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        labelIsSelect = in.readByte() != 0;
    }

    public static final Creator<TagEntity> CREATOR = new Creator<TagEntity>() {
        @Override
        public TagEntity createFromParcel(Parcel in) {
            return new TagEntity(in);
        }

        @Override
        public TagEntity[] newArray(int size) {
            return new TagEntity[size];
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
        dest.writeInt(type);
        dest.writeByte((byte) (labelIsSelect ? 1 : 0));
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLabelIsSelect() {
        return labelIsSelect;
    }

    public void setLabelIsSelect(boolean labelIsSelect) {
        this.labelIsSelect = labelIsSelect;
    }
}
