/*
 * Holds one user's profile as public fields with getters and setters, and carries it between
 * Android components as a Parcelable. writeToParcel flattens 36 fields into a Parcel in one fixed
 * sequence. The Parcel constructor, which CREATOR calls, hands off to readFromParcel, and that
 * reads the same fields back in the same sequence and with the same types. Because the fields are
 * public, callers can change them directly or through the setters, and neither path checks the
 * values. Any field added to the Parcel has to be added at the matching position in both
 * writeToParcel and readFromParcel.
 */
package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.iyao.eastat.span.DataBindingSpan;

/**
 * Implementing Parcelable obliges the class to expose the public static CREATOR below, which the
 * platform uses to rebuild instances from a Parcel.
 */
public class UserBean implements DataBindingSpan, Parcelable {
    /**
     * Leaves every int at 0, every String and follow_id at null and every boolean at false, for
     * code that fills the fields one by one.
     */
    public UserBean() {
    }

    /**
     * The Parcel's read position must already sit at the start of data written by writeToParcel,
     * because readFromParcel reads straight from wherever that position is.
     */
    public UserBean(Parcel in) {
        readFromParcel(in);
    }

    /**
     * A Parcel stores values with no names, so each read takes the next value in line. The order
     * and types here must match writeToParcel exactly. For example, if only this method swapped
     * the email and nickname lines, email would get the nickname and nickname would get the email.
     * Turning a readInt into a readString would push every later field out of step.
     */
    public void readFromParcel(Parcel parcel) {
        id = parcel.readInt();
        email = parcel.readString();
        nickname = parcel.readString();
        lantalix_id = parcel.readString();
        avatar = parcel.readString();
        app_type = parcel.readInt();
        sex = parcel.readInt();
        score = parcel.readInt();
        user_identity = parcel.readInt();
        birth = parcel.readString();
        location = parcel.readString();
        declaration = parcel.readString();
        uid = parcel.readInt();
        follows_count = parcel.readInt();
        vip_number = parcel.readString();
        avatar_frame = parcel.readString();
        favourites_count = parcel.readInt();
        mileage = parcel.readInt();
        preview_avatar = parcel.readString();
        city = parcel.readString();
        sign_url = parcel.readString();
        background = parcel.readString();
        dynamic_count = parcel.readInt();
        dynamic_be_like_count = parcel.readInt();
        dynamic_be_print_count = parcel.readInt();
        badge_count = parcel.readInt();
        badge_id = parcel.readInt();
        unreceived_score = parcel.readInt();
        level = parcel.readInt();
        // The boolean travels as one byte; the writer sends 1 or 0, and any nonzero byte reads
        // back as true.
        has_txc_new_reply = parcel.readByte() != 0;
        badge_url = parcel.readString();
        badge_level = parcel.readInt();
        badge_preview_url = parcel.readString();
        type = parcel.readInt();
        // readValue pairs with writeValue, which stores a type marker ahead of the value, so a
        // null follow_id comes back as null; readInt could not carry null.
        follow_id = (Integer) parcel.readValue(Integer.class.getClassLoader());
        nickname_pinyin = parcel.readString();
    }

    /**
     * The factory the platform calls when it rebuilds a UserBean from a Parcel; createFromParcel
     * runs the Parcel constructor and its full readFromParcel pass.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; no UserBean
            // objects are created here.
            return new UserBean[size];
        }
    };

    public int getUid() {
        return uid;
    }

    public int setUid() {
        return uid;

    }

    public void setUid(int uid) {
        this.uid = uid;

    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the flattened data needs no special
        // handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(email);
        parcel.writeString(nickname);
        parcel.writeString(lantalix_id);
        parcel.writeString(avatar);
        parcel.writeInt(app_type);
        parcel.writeInt(sex);
        parcel.writeInt(score);
        parcel.writeInt(user_identity);
        parcel.writeString(birth);
        parcel.writeString(location);
        parcel.writeString(declaration);
        parcel.writeInt(uid);
        parcel.writeInt(follows_count);
        parcel.writeString(vip_number);
        parcel.writeString(avatar_frame);
        parcel.writeInt(favourites_count);
        parcel.writeInt(mileage);
        parcel.writeString(preview_avatar);
        parcel.writeString(city);
        parcel.writeString(sign_url);
        parcel.writeString(background);
        parcel.writeInt(dynamic_count);
        parcel.writeInt(dynamic_be_like_count);
        parcel.writeInt(dynamic_be_print_count);
        parcel.writeInt(badge_count);
        parcel.writeInt(badge_id);
        parcel.writeInt(unreceived_score);
        parcel.writeInt(level);
        // Parcel has no direct boolean writer in this code path, so the value goes out as a byte:
        // true becomes 1 and false becomes 0.
        parcel.writeByte((byte) (has_txc_new_reply ? 1 : 0));
        parcel.writeString(badge_url);
        parcel.writeInt(badge_level);
        parcel.writeString(badge_preview_url);
        parcel.writeInt(type);
        // writeValue is used rather than writeInt so that the boxed follow_id can be null;
        // readFromParcel undoes this with readValue.
        parcel.writeValue(follow_id);
        parcel.writeString(nickname_pinyin);
    }

    /**
     * The order in which fields are declared has no effect on the Parcel layout; only the order of
     * the read and write calls matters.
     */
    public int id;
    public String email;
    public String nickname;
    public String lantalix_id;
    public String avatar;
    public int app_type;
    public int sex;
    public int score;
    public int user_identity;
    public String birth;
    public String location;
    public String declaration;
    public int uid;
    public int follows_count;
    public String vip_number;
    public String avatar_frame;
    public int favourites_count;
    public int mileage;
    public String preview_avatar;
    public String city;
    public String sign_url;
    public String background;
    public int dynamic_count;
    public int dynamic_be_like_count;
    public int dynamic_be_print_count;
    public int badge_count;
    public int badge_id;
    public int unreceived_score;
    public int level;
    public boolean has_txc_new_reply;
    public String badge_url;
    public int badge_level;
    public String badge_preview_url;
    /**
     * These three fields are private, so outside code reaches them only through their getters and
     * setters. follow_id is boxed, which lets it hold null, unlike the primitive int fields.
     */
    private int type;
    private Integer follow_id;
    private String nickname_pinyin;
    public boolean allow_personalized_push;

    public int getApp_type() {
        return app_type;
    }

    public void setApp_type(int app_type) {
        this.app_type = app_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getBadge_count() {
        return badge_count;
    }

    public void setBadge_count(int badge_count) {
        this.badge_count = badge_count;
    }

    public int getBadge_id() {
        return badge_id;
    }

    public void setBadge_id(int badge_id) {
        this.badge_id = badge_id;
    }

    public int getBadge_level() {
        return badge_level;
    }

    public void setBadge_level(int badge_level) {
        this.badge_level = badge_level;
    }

    public String getBadge_preview_url() {
        return badge_preview_url;
    }

    public void setBadge_preview_url(String badge_preview_url) {
        this.badge_preview_url = badge_preview_url;
    }

    public String getBadge_url() {
        return badge_url;
    }

    public void setBadge_url(String badge_url) {
        this.badge_url = badge_url;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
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

    public int getDynamic_count() {
        return dynamic_count;
    }

    public void setDynamic_count(int dynamic_count) {
        this.dynamic_count = dynamic_count;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getFavourites_count() {
        return favourites_count;
    }

    public void setFavourites_count(int favourites_count) {
        this.favourites_count = favourites_count;
    }

    public int getFollows_count() {
        return follows_count;
    }

    public void setFollows_count(int follows_count) {
        this.follows_count = follows_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLantalix_id() {
        return lantalix_id;
    }

    public void setLantalix_id(String lantalix_id) {
        this.lantalix_id = lantalix_id;
    }

    public String getPreview_avatar() {
        return preview_avatar;
    }

    public void setPreview_avatar(String preview_avatar) {
        this.preview_avatar = preview_avatar;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSign_url() {
        return sign_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }

    public int getUnreceived_score() {
        return unreceived_score;
    }

    public void setUnreceived_score(int unreceived_score) {
        this.unreceived_score = unreceived_score;
    }

    public int getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(int user_identity) {
        this.user_identity = user_identity;
    }

    public String getVip_number() {
        return vip_number;
    }

    public void setVip_number(String vip_number) {
        this.vip_number = vip_number;
    }

    /**
     * Plain accessor for the flag that travels in the Parcel as a single byte.
     */
    public boolean isHas_txc_new_reply() {
        return has_txc_new_reply;
    }

    public void setHas_txc_new_reply(boolean has_txc_new_reply) {
        this.has_txc_new_reply = has_txc_new_reply;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(Integer follow_id) {
        this.follow_id = follow_id;
    }

    public String getNickname_pinyin() {
        return nickname_pinyin;
    }

    public void setNickname_pinyin(String nickname_pinyin) {
        this.nickname_pinyin = nickname_pinyin;
    }


    public void setAllow_personalized_push(boolean allow_personalized_push) {
        this.allow_personalized_push = allow_personalized_push;
    }

    public boolean isAllow_personalized_push() {
        return allow_personalized_push;
    }

}
