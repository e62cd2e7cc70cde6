/*
 * Holds one community user's profile and badge fields and carries them between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, because a Parcel is read by position, so a new field has to be added to both at
 * once. The no-argument constructor and the setters fill an instance field by field. Some string
 * getters turn null or empty values into "", while the others return the raw field, which may be
 * null.
 */
package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CommunityUserEntity implements Parcelable {

    private int id;
    private int type;
    private String nickname;
    private String avatar;
    private int sex;
    private int follow_id;
    private String preview_avatar;
    private String avatar_frame;
    private int level;
    private int badge_count;
    private int badge_id;
    private String badge_url;
    private int badge_level;
    private String created_at;
    private String lantalix_id;
    private String badge_preview_url;
    /**
     * Typed Object, so any stored value is handed back unchanged by getVip_number; it is neither
     * parcelled nor defaulted.
     */
    private Object vip_number;


    /**
     * Mirrors writeToParcel field for field. created_at, lantalix_id and vip_number are not in the
     * parcel, so they are null after unparcelling; their getters then return "" or null.
     */
    public CommunityUserEntity(Parcel parcel) {
        this.id  =      parcel.readInt();
        this.type =      parcel.readInt();
        this.nickname =parcel.readString();
        this.avatar =parcel.readString();
        this.sex =        parcel.readInt();
        this.follow_id =        parcel.readInt();
        this.preview_avatar =parcel.readString();
        this.avatar_frame = parcel.readString();
        this.level = parcel.readInt();
        this.badge_count =        parcel.readInt();
        this.badge_id =        parcel.readInt();
        this.badge_url = parcel.readString();
        this.badge_level =        parcel.readInt();
        this.badge_preview_url = parcel.readString();
    }

    public CommunityUserEntity() {

    }

    /**
     * Writes fourteen values, ints and strings mixed, in a fixed order that the Parcel constructor
     * reads back one for one. Swapping two writes of the same type silently swaps those fields
     * after unparcelling. Swapping an int with a string corrupts every value read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeInt(sex);
        dest.writeInt(follow_id);
        dest.writeString(preview_avatar);
        dest.writeString(avatar_frame);
        dest.writeInt(level);
        dest.writeInt(badge_count);
        dest.writeInt(badge_id);
        dest.writeString(badge_url);
        dest.writeInt(badge_level);
        dest.writeString(badge_preview_url);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract: Android finds this static field by name to rebuild
     * instances. newArray gives a typed array of the requested size whose slots start as null.
     */
    public static final Creator<CommunityUserEntity> CREATOR = new Creator<CommunityUserEntity>() {
        @Override
        public CommunityUserEntity createFromParcel(Parcel source) {
            return new CommunityUserEntity(source);
        }

        @Override
        public CommunityUserEntity[] newArray(int size) {
            return new CommunityUserEntity[size];
        }
    };

    /**
     * Null and empty both come back as "", so callers never get null from this getter.
     */
    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public String getAvatar_frame() {
        return TextUtils.isEmpty(avatar_frame) ? "" : avatar_frame;
    }

    /**
     * Unlike getAvatar, this returns the raw field, which is null when nothing was set.
     */
    public String getBadgePreviewUrl() {
        return  badge_preview_url;
    }

    public int getBadge_count() {
        return badge_count;
    }

    public int getBadge_id() {
        return badge_id;
    }

    public int getBadge_level() {
        return badge_level;
    }

    public String getBadge_url() {
        return badge_url;
    }

    public String getCreated_at() {
        return TextUtils.isEmpty(created_at) ? "" : created_at;
    }

    public int getFollow_id() {
        return follow_id;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Removes every "\n" so the result holds no line feeds; for example "Amy\nLee" becomes
     * "AmyLee". A "\r" is left in place. A null or empty nickname yields "".
     */
    public String getNickname() {
        return !TextUtils.isEmpty(nickname) ? nickname.replace("\n","") : "";
    }

    public String getLantalix_id() {
        return TextUtils.isEmpty(lantalix_id) ? "" : lantalix_id;
    }

    public String getPreview_avatar() {
        return preview_avatar;
    }

    public int getSex() {
        return sex;
    }

    public int getType() {
        return type;
    }

    public Object getVip_number() {
        return  vip_number;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public void setBadgePreviewUrl(String url){
        this.badge_preview_url = url;
    }
    public void setBadge_count(int badge_count) {
        this.badge_count = badge_count;
    }

    public void setBadge_id(int badge_id) {
        this.badge_id = badge_id;
    }

    public void setBadge_level(int badge_level) {
        this.badge_level = badge_level;
    }

    public void setBadge_url(String badge_url) {
        this.badge_url = badge_url;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFollow_id(int follow_id) {
        this.follow_id = follow_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLantalix_id(String lantalix_id) {
        this.lantalix_id = lantalix_id;
    }

    public void setPreview_avatar(String preview_avatar) {
        this.preview_avatar = preview_avatar;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVip_number(Object vip_number) {
        this.vip_number = vip_number;
    }
}
