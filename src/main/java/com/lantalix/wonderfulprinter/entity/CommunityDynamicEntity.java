/*
 * Holds the data of one community post: text, location, topic, status and type codes, several
 * counters, author, images, liking users, comments, mentioned users and a few loosely typed values
 * kept as plain Object. It also carries two client-side values that the fields alone don't supply:
 * a lazily created ExpandableTextStatusModel and showInputDialogFlag. It travels between Android
 * components as a Parcelable, but only some fields are written. The ten Object-typed fields,
 * top_of_home, video, labels and textStatusModel stay out of the Parcel, so after a round trip
 * they read back as null or false. Comments are parcelled with CommunityCommentEntity's CREATOR,
 * so their nested replies travel with the post.
 */
package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lantalix.wonderfulprinter.ui.community.ExpandableTextStatusModel;

import java.util.List;

public class CommunityDynamicEntity implements Parcelable {

    private int id;
    private int uid;
    private int list_order;
    private String content;
    private String third_url_title;
    /**
     * Declared as Object, so whatever value is assigned is stored as-is and callers must check its
     * runtime type before use. None of the Object-typed fields is written to a Parcel.
     */
    private Object third_url;
    private Object video_preview_img;
    private String location;
    private Object at;
    private int print_count;
    private int repost_count;
    private int like_count;
    private int read_count;
    private int comment_count;
    private int collection_count;
    private int share_count;
    private int topic_id;
    private String topic_name;
    private int status;
    private int type;
    private String created_at;
    private int score;
    private Object post_tag;
    private CommunityUserEntity user;
    private Object third_url_preview;
    private String share_url;
    private Object like_id;
    private Object collection_id;
    private Object topic_follow_id;
    private Object refused_detail;
    private Object retweet_info;
    private boolean top_of_home;
    private List<CommunityImagesBean> images;
    /**
     * The element type is left open, and the list is not parcelled.
     */
    private List<?> video;
    private List<LabelsBean> labels;
    private List<CommunityUserEntity> like_users;
    private List<CommunityCommentEntity> comments;
    private String activity_name;
    private ExpandableTextStatusModel textStatusModel;
    /**
     * A client-side flag that defaults to false. Unlike most client-only state here, it is written
     * to the Parcel as one byte.
     */
    private boolean showInputDialogFlag = false;
    private List<CommunityUserEntity> at_list;

    public boolean isShowInputDialogFlag() {
        return showInputDialogFlag;
    }

    public void setShowInputDialogFlag(boolean showInputDialogFlag) {
        this.showInputDialogFlag = showInputDialogFlag;
    }

    public String getActivity_name() {
        // Null and "" both return "", so callers need no null check; getCreated_at below has no
        // such guard.
        return !TextUtils.isEmpty(activity_name) ? activity_name : "";
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    /**
     * This is the only declared constructor, so Java supplies no implicit no-argument constructor
     * for this class. Reads must follow writeToParcel's order exactly. Fields that are never
     * written keep their defaults: null for objects, false for top_of_home.
     */
    public CommunityDynamicEntity(Parcel in) {
        id = in.readInt();
        uid = in.readInt();
        list_order = in.readInt();
        content = in.readString();
        third_url_title = in.readString();
        location = in.readString();
        print_count = in.readInt();
        repost_count = in.readInt();
        like_count = in.readInt();
        read_count = in.readInt();
        comment_count = in.readInt();
        collection_count = in.readInt();
        share_count = in.readInt();
        topic_id = in.readInt();
        topic_name = in.readString();
        status = in.readInt();
        type = in.readInt();
        created_at = in.readString();
        score = in.readInt();
        // Returns null when the writer passed a null user.
        user = in.readParcelable(CommunityUserEntity.class.getClassLoader());
        share_url = in.readString();
        images = in.createTypedArrayList(CommunityImagesBean.CREATOR);
        like_users = in.createTypedArrayList(CommunityUserEntity.CREATOR);
        // Each comment is rebuilt through CommunityCommentEntity's CREATOR, which also rebuilds
        // that comment's child comments.
        comments = in.createTypedArrayList(CommunityCommentEntity.CREATOR);
        // A nonzero byte means true; writeToParcel writes 1 or 0.
        showInputDialogFlag = in.readByte() != 0;
        activity_name = in.readString();
        at_list = in.createTypedArrayList(CommunityUserEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the Parcel format. Adding a field means appending the
        // matching read at the same position in the Parcel constructor, or every later value
        // shifts into the wrong field.
        dest.writeInt(id);
        dest.writeInt(uid);
        dest.writeInt(list_order);
        dest.writeString(content);
        dest.writeString(third_url_title);
        dest.writeString(location);
        dest.writeInt(print_count);
        dest.writeInt(repost_count);
        dest.writeInt(like_count);
        dest.writeInt(read_count);
        dest.writeInt(comment_count);
        dest.writeInt(collection_count);
        dest.writeInt(share_count);
        dest.writeInt(topic_id);
        dest.writeString(topic_name);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeString(created_at);
        dest.writeInt(score);
        dest.writeParcelable(user, flags);
        dest.writeString(share_url);
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // images, like_users, comments and at_list may be null after a round trip.
        dest.writeTypedList(images);
        dest.writeTypedList(like_users);
        dest.writeTypedList(comments);
        dest.writeByte((byte) (showInputDialogFlag ? 1 : 0));
        dest.writeString(activity_name);
        dest.writeTypedList(at_list);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public int getList_order() {
        return list_order;
    }

    public String getContent() {
        return content;
    }

    public Object getThird_url() {
        return third_url;
    }

    public String getThird_url_title() {
        return third_url_title;
    }

    public Object getThird_url_preview() {
        return third_url_preview;
    }

    public Object getVideo_preview_img() {
        return video_preview_img;
    }

    public String getLocation() {
        return location;
    }

    public Object getAt() {
        return at;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public int getPrint_count() {
        return print_count;
    }

    public int getRepost_count() {
        return repost_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getRead_count() {
        return read_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the raw value, which may be null, unlike the empty-string fallback in
     * CommunityCommentEntity.getCreated_at.
     */
    public String getCreated_at() {
        return created_at;
    }

    public int getScore() {
        return score;
    }

    public Object getPost_tag() {
        return post_tag;
    }

    public CommunityUserEntity getUser() {
        return user;
    }

    public String getShare_url() {
        return share_url;
    }

    public Object getLike_id() {
        return like_id;
    }

    public Object getCollection_id() {
        return collection_id;
    }

    public Object getTopic_follow_id() {
        return topic_follow_id;
    }

    public Object getRefused_detail() {
        return refused_detail;
    }

    public Object getRetweet_info() {
        return retweet_info;
    }

    public List<CommunityImagesBean> getImages() {
        return images;
    }

    public List<?> getVideo() {
        return video;
    }

    public List<CommunityUserEntity> getLike_users() {
        return like_users;
    }

    public List<CommunityCommentEntity> getComments() {
        return comments;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setThird_url(Object third_url) {
        this.third_url = third_url;
    }

    public void setThird_url_title(String third_url_title) {
        this.third_url_title = third_url_title;
    }

    public void setThird_url_preview(Object third_url_preview) {
        this.third_url_preview = third_url_preview;
    }

    public void setVideo_preview_img(Object video_preview_img) {
        this.video_preview_img = video_preview_img;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAt(Object at) {
        this.at = at;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public void setPrint_count(int print_count) {
        this.print_count = print_count;
    }

    public void setRepost_count(int repost_count) {
        this.repost_count = repost_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setCollection_count(int collection_count) {
        this.collection_count = collection_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setPost_tag(Object post_tag) {
        this.post_tag = post_tag;
    }

    public void setUser(CommunityUserEntity user) {
        this.user = user;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setLike_id(Object like_id) {
        this.like_id = like_id;
    }

    public void setCollection_id(Object collection_id) {
        this.collection_id = collection_id;
    }

    public void setTopic_follow_id(Object topic_follow_id) {
        this.topic_follow_id = topic_follow_id;
    }

    public void setRefused_detail(Object refused_detail) {
        this.refused_detail = refused_detail;
    }

    public void setRetweet_info(Object retweet_info) {
        this.retweet_info = retweet_info;
    }

    public void setImages(List<CommunityImagesBean> images) {
        this.images = images;
    }

    public void setVideo(List<?> video) {
        this.video = video;
    }

    public void setLike_users(List<CommunityUserEntity> like_users) {
        this.like_users = like_users;
    }

    public void setComments(List<CommunityCommentEntity> comments) {
        this.comments = comments;
    }

    /**
     * This value is not parcelled, so it reads false on any copy rebuilt from a Parcel.
     */
    public boolean isTopOfHome() {
        return top_of_home;
    }

    public void setTopOfHome(boolean top_of_home) {
        this.top_of_home = top_of_home;
    }

    /**
     * Created on first call and kept afterwards, so state stored in it stays with this post.
     * Because textStatusModel is never parcelled, a copy rebuilt from a Parcel always starts with
     * a fresh, empty model.
     */
    public ExpandableTextStatusModel getTextStatusModel() {
        if (textStatusModel == null) {
            textStatusModel = new ExpandableTextStatusModel();
        }
        return textStatusModel;
    }

    /**
     * These accessors use a different spelling from the field at_list. Unlike labels, this list is
     * carried through the Parcel.
     */
    public List<CommunityUserEntity> getAtList() {
        return at_list;
    }

    public void setAtList(List<CommunityUserEntity> at_list) {
        this.at_list = at_list;
    }


    /**
     * A plain id and name pair that does not implement Parcelable; the labels list holding it is
     * left out of writeToParcel.
     */
    public static class LabelsBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }


        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

    }


    /**
     * Android uses this public static factory to rebuild posts and to create typed arrays of them.
     */
    public static final Creator<CommunityDynamicEntity> CREATOR = new Creator<CommunityDynamicEntity>() {
        @Override
        public CommunityDynamicEntity createFromParcel(Parcel in) {
            return new CommunityDynamicEntity(in);
        }

        @Override
        public CommunityDynamicEntity[] newArray(int size) {
            return new CommunityDynamicEntity[size];
        }
    };
}
