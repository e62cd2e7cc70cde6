/*
 * Holds one user's profile record as plain mutable fields, each with a matching getter and setter
 * and no validation or conversion between them. It implements Serializable, so every field is
 * written when an instance is serialized. No serialVersionUID is declared, so the runtime computes
 * one from the class's shape. Adding, removing or retyping a field therefore changes that id, and
 * previously serialized instances will no longer deserialize.
 */
package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class Guest_user_info implements Serializable{

    private String avatar;
    /**
     * Typed as Object, so any value can be stored here; callers must check and cast it themselves
     * before using it.
     */
    private Object avatar_frame;
    /**
     * Stored as a plain int with no range check; it stays 0 until a setter assigns it.
     */
    private int birth;
    private String city;
    private String country;
    /**
     * Timestamps here and in deleted_at and updated_at are kept as raw strings and never parsed,
     * so their format is whatever the caller supplied.
     */
    private String created_at;
    private String declaration;
    private String deleted_at;
    /**
     * The three count fields default to 0 and accept any int, including negatives.
     */
    private int favourites_count;
    /**
     * Kept as a String while id is an int, so the two identifiers cannot be compared directly.
     */
    private String follow_id;
    private int follows_count;
    private int friends_count;
    /**
     * Numeric id, 0 on a new instance until setId is called.
     */
    private int id;
    private String location;
    private int mileage;
    private String nickname;
    private String phone;
    private String lantalix_id;
    private String preview_avatar;
    private String province;
    private int score;
    /**
     * Integer codes for this field and type; no set of allowed values is defined in this class.
     */
    private int sex;
    private int type;
    private String updated_at;
    private String vip_number;

    public String getAvatar() {
        return avatar;
    }

    public Object getAvatar_frame() {
        return avatar_frame;
    }

    public int getBirth() {
        return birth;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDeclaration() {
        return declaration;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public int getFavourites_count() {
        return favourites_count;
    }

    public String getFollow_id() {
        return follow_id;
    }

    public int getFollows_count() {
        return follows_count;
    }

    public int getFriends_count() {
        return friends_count;
    }

    public int getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public int getMileage() {
        return mileage;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getLantalix_id() {
        return lantalix_id;
    }

    public String getPreview_avatar() {
        return preview_avatar;
    }

    public String getProvince() {
        return province;
    }

    public int getScore() {
        return score;
    }

    public int getSex() {
        return sex;
    }

    public int getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getVip_number() {
        return vip_number;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_frame(Object avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public void setBirth(int birth) {
        this.birth = birth;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setFavourites_count(int favourites_count) {
        this.favourites_count = favourites_count;
    }

    public void setFollow_id(String follow_id) {
        this.follow_id = follow_id;
    }

    public void setFollows_count(int follows_count) {
        this.follows_count = follows_count;
    }

    public void setFriends_count(int friends_count) {
        this.friends_count = friends_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLantalix_id(String lantalix_id) {
        this.lantalix_id = lantalix_id;
    }

    public void setPreview_avatar(String preview_avatar) {
        this.preview_avatar = preview_avatar;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setVip_number(String vip_number) {
        this.vip_number = vip_number;
    }
}
