package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class DynamicLikeUserEntity implements Serializable {
    public CommunityUserEntity user;
    public String created_at;
    public int id;




    public DynamicLikeUserEntity() {
    }

    public DynamicLikeUserEntity(int id, String created_at, CommunityUserEntity user) {
        this.id = id;
        this.created_at = created_at;
        this.user = user;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
    public CommunityUserEntity getUser() {
        return user;
    }

    public void setUser(CommunityUserEntity user) {
        this.user = user;
    }
}
