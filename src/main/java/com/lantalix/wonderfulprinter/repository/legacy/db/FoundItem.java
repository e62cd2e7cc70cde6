/*
 * Holds one feed post, with the author's avatar and nickname, text, image paths, a video path and
 * four counters, and lets Android carry it in a Parcel. writeToParcel and the Parcel constructor
 * must keep the same field order, because a Parcel stores values without names. The image array is
 * flattened into one comma-joined string on the way out and split again on the way in.
 */
package com.lantalix.wonderfulprinter.repository.legacy.db;

import android.os.Parcel;
import android.os.Parcelable;

public class FoundItem implements Parcelable {


    /**
     * Required by Parcelable: createFromParcel rebuilds an instance through the Parcel
     * constructor, and newArray makes a typed array of the given size.
     */
    public static final Creator<FoundItem> CREATOR = new Creator<FoundItem>() {
        @Override
        public FoundItem createFromParcel(Parcel source) {
            return new FoundItem(source);
        }

        @Override
        public FoundItem[] newArray(int size) {
            return new FoundItem[size];
        }
    };
    /**
     * For a newly built item these defaults make every String getter return "" rather than null,
     * except getPics, which starts null.
     */
    public int id = 0; // 主键,
    public String avatar = ""; // 用户头像,
    public String nickname = ""; // 用户昵称,
    public String content = ""; // 内容,
    public String[] pics = null; // 图片列表文件路径,
    public String video = ""; // 视频路径,
    public int zan = 0; // 赞的个数 点赞,
    public int reply = 0; // 评论的个数,
    public int favorite = 0; // 收藏的个数 收藏,
    public int printed_count = 0; // 被打印的次数,


    public FoundItem() {
        super();
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String[] getPics() {
        return pics;
    }

    public int getPrinted_count() {
        return printed_count;
    }

    public int getReply() {
        return reply;
    }

    public String getVideo() {
        return video;
    }

    public int getZan() {
        return zan;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPics(String[] pics) {
        this.pics = pics;
    }

    public void setPrinted_count(int printed_count) {
        this.printed_count = printed_count;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }


    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(avatar);
        dest.writeString(nickname);
        dest.writeString(content);

        // 图片列表以逗号拼接成一个字符串写入
        String imgs = "";
        if (pics != null && pics.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < pics.length; i++) {
                sb.append(pics[i]);
                sb.append(",");
            }
            imgs = sb.toString();
        }
        dest.writeString(imgs);
        dest.writeString(video);
        dest.writeInt(zan);
        dest.writeInt(reply);
        dest.writeInt(favorite);
        dest.writeInt(printed_count);
    }

    /**
     * Reads values in the exact order writeToParcel wrote them; reordering either side would shift
     * every later field.
     */
    public FoundItem(Parcel source) {
        id = source.readInt();
        avatar = source.readString();
        nickname = source.readString();
        content = source.readString();

        String imgs = source.readString();
        // String.split drops trailing empty strings, so "a.jpg,b.jpg," comes back as two entries;
        // an empty string gives pics null, so an empty array written out is read back as null.
        if (imgs != null && imgs.length() > 0)
            pics = imgs.split(",");
        else
            pics = null;

        video = source.readString();
        zan = source.readInt();
        reply = source.readInt();
        favorite = source.readInt();
        printed_count = source.readInt();
    }


}
