package com.lantalix.wonderfulprinter.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class FriendMessageEntity implements Serializable, MultiItemEntity {

    public String content;
    public String created_at;
    public int type;
    public int send_uid;
    public int id;
    public int print;
    public int itemType;
    public int action;
    public String action_param;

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
