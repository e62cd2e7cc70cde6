package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/**
 * One row of a follow or fan list: the other user, whether the logged-in user follows back
 * (followed is null when not), and the star mark of a followed friend.
 */
public class FollowAndFanEntity implements Serializable {

    public int id;
    public UserBean user;
    public Integer followed;
    public boolean star_mark;
    public String avatar;
    public String avatar_frame;
    public String nickname;
    public String created_at;
    public String groupName;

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

    public Integer getFollowed() {
        return followed;
    }

    public void setFollowed(Integer followed) {
        this.followed = followed;
    }

    public boolean isStar_mark() {
        return star_mark;
    }

    public void setStar_mark(boolean star_mark) {
        this.star_mark = star_mark;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
