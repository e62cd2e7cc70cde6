package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class FriendEntity implements Serializable {
    public String groupName;
    public UserBean user;
    public int id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
