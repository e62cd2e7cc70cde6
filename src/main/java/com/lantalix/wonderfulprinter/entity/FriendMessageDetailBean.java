package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class FriendMessageDetailBean implements Serializable {
    public int receive_uid;
    public int send_uid;
    public int type;
    public String created_at;
    public String content;
    public int id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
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
    public int getReceive_uid() {
        return receive_uid;
    }

    public void setReceive_uid(int receive_uid) {
        this.receive_uid = receive_uid;
    }
}
