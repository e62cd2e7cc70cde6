package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Handed to the paper page as a Parcelable (PaperDetailFragment reads it with getParcelableExtra). */
public class FriendMessageEntity implements Parcelable, MultiItemEntity {

    public String content;
    public String created_at;
    public int type;
    public int send_uid;
    public int id;
    public int print;
    public int itemType;
    public int action;
    public String action_param;

    public FriendMessageEntity() {
    }

    protected FriendMessageEntity(Parcel parcel) {
        content = parcel.readString();
        created_at = parcel.readString();
        type = parcel.readInt();
        send_uid = parcel.readInt();
        id = parcel.readInt();
        print = parcel.readInt();
        itemType = parcel.readInt();
        action = parcel.readInt();
        action_param = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(created_at);
        dest.writeInt(type);
        dest.writeInt(send_uid);
        dest.writeInt(id);
        dest.writeInt(print);
        dest.writeInt(itemType);
        dest.writeInt(action);
        dest.writeString(action_param);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FriendMessageEntity> CREATOR = new Creator<FriendMessageEntity>() {
        @Override
        public FriendMessageEntity createFromParcel(Parcel source) {
            return new FriendMessageEntity(source);
        }

        @Override
        public FriendMessageEntity[] newArray(int size) {
            return new FriendMessageEntity[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSend_uid() {
        return send_uid;
    }

    public void setSend_uid(int send_uid) {
        this.send_uid = send_uid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrint() {
        return print;
    }

    public void setPrint(int print) {
        this.print = print;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getAction_param() {
        return action_param;
    }

    public void setAction_param(String action_param) {
        this.action_param = action_param;
    }

}
