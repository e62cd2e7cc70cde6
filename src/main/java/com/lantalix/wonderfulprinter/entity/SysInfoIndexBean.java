package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class SysInfoIndexBean implements Serializable {

    /** Unread system messages. */
    public int sys_unread_count;
    /** Unread friend messages. */
    public int friend_unread_count;

    public int getSys_unread_count() {
        return sys_unread_count;
    }

    public void setSys_unread_count(int sys_unread_count) {
        this.sys_unread_count = sys_unread_count;
    }

    public int getFriend_unread_count() {
        return friend_unread_count;
    }

    public void setFriend_unread_count(int friend_unread_count) {
        this.friend_unread_count = friend_unread_count;
    }
}
