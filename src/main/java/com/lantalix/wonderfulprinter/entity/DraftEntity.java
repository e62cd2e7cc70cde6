package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** Handed to the editors as the Parcelable extra "DRAFT_ENTITY". */
public class DraftEntity implements Parcelable {
    public int print_fun_type;
    public String created_at;
    public String updated_at;

    public String file_url;
    public boolean checked;
    public int id;
    public String extra_info;
    public int image_height;
    public String image_url;
    public int image_width;

    public DraftEntity() {
    }

    protected DraftEntity(Parcel in) {
        print_fun_type = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
        file_url = in.readString();
        checked = in.readByte() != 0;
        id = in.readInt();
        extra_info = in.readString();
        image_height = in.readInt();
        image_url = in.readString();
        image_width = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(print_fun_type);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(file_url);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(extra_info);
        dest.writeInt(image_height);
        dest.writeString(image_url);
        dest.writeInt(image_width);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DraftEntity> CREATOR = new Creator<DraftEntity>() {
        @Override
        public DraftEntity createFromParcel(Parcel in) {
            return new DraftEntity(in);
        }

        @Override
        public DraftEntity[] newArray(int size) {
            return new DraftEntity[size];
        }
    };

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExtra_info() {
        return extra_info;
    }

    public void setExtra_info(String extra_info) {
        this.extra_info = extra_info;
    }

    public int getImage_height() {
        return image_height;
    }

    public void setImage_height(int image_height) {
        this.image_height = image_height;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getImage_width() {
        return image_width;
    }

    public void setImage_width(int image_width) {
        this.image_width = image_width;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
    public int getPrint_fun_type() {
        return print_fun_type;
    }

    public void setPrint_fun_type(int print_fun_type) {
        this.print_fun_type = print_fun_type;
    }
}
