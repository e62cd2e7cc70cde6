/*
 * Holds a user's home-page profile: private fields with one getter and one setter each, plus one
 * public field. The class has no parsing or Parcel code, so its state changes only through the
 * setters, through the public avatar_frame field, or by reflection. Several fields share names
 * with UserBean but not types. birth is an int here and follow_id is a primitive int, so moving
 * values between the two classes takes conversion. The class also has fields that UserBean lacks,
 * such as phone, country, province, blocked, followed_id, friends_count,
 * dynamic_be_collection_count and the created, updated and deleted timestamps.
 */
package com.lantalix.wonderfulprinter.entity;

public class UserHomeBean {


    /**
     * The only public field, so it can be read or replaced directly as well as through
     * getAvatar_frame and setAvatar_frame.
     */
    public String avatar_frame;
    private int id;
    private String lantalix_id;
    private String vip_number;
    private String nickname;
    private String background;
    private String location;
    private int sex;
    private String avatar;
    /**
     * Stored as an int, so an unset birth reads as 0 rather than null.
     */
    private int birth;
    private String phone;
    private String declaration;
    private int follows_count;
    private int favourites_count;
    private int mileage;
    /**
     * The three timestamps are kept as the strings they were given; the class never parses or
     * checks them.
     */
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private String preview_avatar;
    private String country;
    private String province;
    private String city;
    private int type;
    /**
     * Starts false and changes only through setBlocked.
     */
    private boolean blocked;
    /**
     * Both ids are primitive ints, so an unset value reads as 0 and there is no null state to tell
     * it apart from a real value.
     */
    private int follow_id;
    private int followed_id;
    private int friends_count;
    private String sign_url;
    private int badge_id;
    private String badge_url;
    private String badge_preview_url;
    private int dynamic_be_like_count;
    private int dynamic_be_print_count;
    private int badge_count;
    private int score;
    private int unreceived_score;
    private int level;



    /**
     * Declared apart from the other counters, but it behaves the same way: it defaults to 0 and
     * has a plain getter and setter.
     */
    private int dynamic_be_collection_count;

    public int getDynamic_be_collection_count() {
        return dynamic_be_collection_count;
    }

    public void setDynamic_be_collection_count(int dynamic_be_collection_count) {
        this.dynamic_be_collection_count = dynamic_be_collection_count;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public int getBadge_id() {
        return badge_id;
    }

    public void setBadge_id(int badge_id) {
        this.badge_id = badge_id;
    }

    public String getBadge_url() {
        return badge_url;
    }

    public void setBadge_url(String badge_url) {
        this.badge_url = badge_url;
    }

    public String getBadge_preview_url() {
        return badge_preview_url;
    }

    public void setBadge_preview_url(String badge_preview_url) {
        this.badge_preview_url = badge_preview_url;
    }

    public String getSign_url() {
        return sign_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLantalix_id() {
        return lantalix_id;
    }

    public void setLantalix_id(String lantalix_id) {
        this.lantalix_id = lantalix_id;
    }

    public String getVip_number() {
        return vip_number;
    }

    public void setVip_number(String vip_number) {
        this.vip_number = vip_number;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the raw int, with no date formatting.
     */
    public int getBirth() {
        return birth;
    }

    public void setBirth(int birth) {
        this.birth = birth;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getFollows_count() {
        return follows_count;
    }

    public void setFollows_count(int follows_count) {
        this.follows_count = follows_count;
    }

    public int getFavourites_count() {
        return favourites_count;
    }

    public void setFavourites_count(int favourites_count) {
        this.favourites_count = favourites_count;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getPreview_avatar() {
        return preview_avatar;
    }

    public void setPreview_avatar(String preview_avatar) {
        this.preview_avatar = preview_avatar;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * Returns 0 when setFollow_id was never called, because the field is a primitive int.
     */
    public int getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(int follow_id) {
        this.follow_id = follow_id;
    }

    /**
     * Like getFollow_id, this gives 0 for an unset value.
     */
    public int getFollowed_id() {
        return followed_id;
    }

    public void setFollowed_id(int followed_id) {
        this.followed_id = followed_id;
    }

    public int getFriends_count() {
        return friends_count;
    }

    public void setFriends_count(int friends_count) {
        this.friends_count = friends_count;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getDynamic_be_like_count() {
        return dynamic_be_like_count;
    }

    public void setDynamic_be_like_count(int dynamic_be_like_count) {
        this.dynamic_be_like_count = dynamic_be_like_count;
    }

    public int getDynamic_be_print_count() {
        return dynamic_be_print_count;
    }

    public void setDynamic_be_print_count(int dynamic_be_print_count) {
        this.dynamic_be_print_count = dynamic_be_print_count;
    }

    public int getBadge_count() {
        return badge_count;
    }

    public void setBadge_count(int badge_count) {
        this.badge_count = badge_count;
    }

    public int getUnreceived_score() {
        return unreceived_score;
    }

    public void setUnreceived_score(int unreceived_score) {
        this.unreceived_score = unreceived_score;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getBadge_level() {
        return badge_level;
    }

    public void setBadge_level(int badge_level) {
        this.badge_level = badge_level;
    }

    /**
     * Declared after the accessors that use it; Java allows this because the position of a field
     * does not affect access to it. It starts at 0 until setBadge_level is called.
     */
    private int badge_level;
}
