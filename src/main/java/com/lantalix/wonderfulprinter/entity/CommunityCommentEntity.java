/*
 * Holds the data of one comment on a community post: numeric ids, text, like count, author and
 * reply-target users, images, mentioned users and nested child comments. It moves between Android
 * components as a Parcelable. Setters fill it, or it is rebuilt from a Parcel by the Parcel
 * constructor, by CREATOR or by readFromParcel, and each of these reads fields in exactly the
 * order writeToParcel writes them. Child comments are parcelled with this class's own CREATOR, so
 * a reply tree of any depth round-trips recursively. Two getters add behaviour: getCreated_at
 * never returns null, and getTextStatusModel builds its model on first use and keeps it.
 */
package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lantalix.wonderfulprinter.ui.community.ExpandableTextStatusModel;

import java.util.List;

public class CommunityCommentEntity implements Parcelable {

    private int id;
    private int post_id;
    private int parent_id;
    private int uid;
    private int replay_id;
    private int replay_uid;
    private int like_count;
    private String content;
    private int child_count;
    private List<CommunityImagesBean> images;
    private CommunityUserEntity user;
    private CommunityUserEntity replay_user;
    private int like_id;
    /**
     * Holds elements of this same class, which makes comments a tree; each child carries its own
     * child_comment list.
     */
    private List<CommunityCommentEntity> child_comment;
    private String created_at;
    private int post_list_mark;
    private List<CommunityUserEntity> at_list;
    private boolean deleted;
    private int post_uid;
    /**
     * No setter assigns this field; it is filled by getTextStatusModel on first use or by a Parcel
     * read.
     */
    private ExpandableTextStatusModel textStatusModel;

    /**
     * Leaves every int at 0, deleted false and every reference null until setters or a Parcel fill
     * them.
     */
    public CommunityCommentEntity() {
    }

    public int getId() {
        return id;
    }

    public int getPost_id() {
        return post_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getUid() {
        return uid;
    }

    public int getReplay_id() {
        return replay_id;
    }

    public int getReplay_uid() {
        return replay_uid;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getContent() {
        return content;
    }

    public int getChild_count() {
        return child_count;
    }

    public List<CommunityImagesBean> getImages() {
        return images;
    }

    public CommunityUserEntity getUser() {
        return user;
    }

    public CommunityUserEntity getReplay_user() {
        return replay_user;
    }

    public int getLike_id() {
        return like_id;
    }

    public List<CommunityCommentEntity> getChild_comment() {
        return child_comment;
    }

    public String getCreated_at() {
        // Both null and "" come back as "", so callers can display or concatenate the result
        // without a null check, unlike getContent, which may return null.
        return TextUtils.isEmpty(created_at) ? "" : created_at;
    }

    public int getPostListMark() {
        return post_list_mark;
    }

    public List<CommunityUserEntity> getAt_list() {
        return at_list;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public int getPost_uid() {
        return post_uid;
    }

    public ExpandableTextStatusModel getTextStatusModel() {
        // Built once and then reused, so any state stored in the model stays with this comment
        // across calls. A comment restored from a Parcel that held null also gets a new, empty
        // model here.
        if (textStatusModel == null) {
            textStatusModel = new ExpandableTextStatusModel();
        }
        return textStatusModel;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setReplay_id(int replay_id) {
        this.replay_id = replay_id;
    }

    public void setReplay_uid(int replay_uid) {
        this.replay_uid = replay_uid;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setChild_count(int child_count) {
        this.child_count = child_count;
    }

    public void setImages(List<CommunityImagesBean> images) {
        this.images = images;
    }

    public void setUser(CommunityUserEntity user) {
        this.user = user;
    }

    public void setReplay_user(CommunityUserEntity replay_user) {
        this.replay_user = replay_user;
    }

    public void setLike_id(int like_id) {
        this.like_id = like_id;
    }

    public void setChild_comment(List<CommunityCommentEntity> child_comment) {
        this.child_comment = child_comment;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }


    public void setAt_list(List<CommunityUserEntity> at_list) {
        this.at_list = at_list;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setPost_uid(int post_uid) {
        this.post_uid = post_uid;
    }

    public void setPostListMark(int post_list_mark) {
        this.post_list_mark = post_list_mark;
    }

    /**
     * Refills an existing instance instead of allocating one, using the same read sequence as the
     * Parcel constructor. Any change to the field order in writeToParcel must be copied here and
     * in that constructor.
     */
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        post_id = in.readInt();
        parent_id = in.readInt();
        uid = in.readInt();
        replay_id = in.readInt();
        replay_uid = in.readInt();
        like_count = in.readInt();
        content = in.readString();
        child_count = in.readInt();
        // Returns null when the writer passed a null list, so images, child_comment and at_list
        // can all be null after a round trip.
        images = in.createTypedArrayList(CommunityImagesBean.CREATOR);
        user = in.readParcelable(CommunityUserEntity.class.getClassLoader());
        replay_user = in.readParcelable(CommunityUserEntity.class.getClassLoader());
        like_id = in.readInt();
        // Uses this class's own CREATOR, so each child comment rebuilds its own children in turn.
        child_comment = in.createTypedArrayList(CREATOR);
        created_at = in.readString();
        post_list_mark = in.readInt();
        at_list = in.createTypedArrayList(CommunityUserEntity.CREATOR);
        // The flag travels as a single byte: 1 for true, 0 for false; any nonzero byte reads back
        // as true.
        deleted = in.readByte() != 0;
        post_uid = in.readInt();
        // readParcelable yields null when writeParcelable was given null, so the lazy getter still
        // creates a model in that case.
        textStatusModel = in.readParcelable(ExpandableTextStatusModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores bare values with no field names, so this sequence is the format itself.
        // For example, if post_id and parent_id swapped places here but not in both readers, each
        // value would load into the other's field.
        dest.writeInt(id);
        dest.writeInt(post_id);
        dest.writeInt(parent_id);
        dest.writeInt(uid);
        dest.writeInt(replay_id);
        dest.writeInt(replay_uid);
        dest.writeInt(like_count);
        dest.writeString(content);
        dest.writeInt(child_count);
        dest.writeTypedList(images);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(replay_user, flags);
        dest.writeInt(like_id);
        dest.writeTypedList(child_comment);
        dest.writeString(created_at);
        dest.writeInt(post_list_mark);
        dest.writeTypedList(at_list);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeInt(post_uid);
        // writeParcelable only accepts a Parcelable, so ExpandableTextStatusModel must implement
        // it, and its current state travels with the comment.
        dest.writeParcelable(textStatusModel, flags);
    }

    /**
     * Mirrors readFromParcel line for line; the two must stay identical and match writeToParcel's
     * order.
     */
    public CommunityCommentEntity(Parcel in) {
        id = in.readInt();
        post_id = in.readInt();
        parent_id = in.readInt();
        uid = in.readInt();
        replay_id = in.readInt();
        replay_uid = in.readInt();
        like_count = in.readInt();
        content = in.readString();
        child_count = in.readInt();
        images = in.createTypedArrayList(CommunityImagesBean.CREATOR);
        user = in.readParcelable(CommunityUserEntity.class.getClassLoader());
        replay_user = in.readParcelable(CommunityUserEntity.class.getClassLoader());
        like_id = in.readInt();
        child_comment = in.createTypedArrayList(CREATOR);
        created_at = in.readString();
        post_list_mark = in.readInt();
        at_list = in.createTypedArrayList(CommunityUserEntity.CREATOR);
        deleted = in.readByte() != 0;
        post_uid = in.readInt();
        textStatusModel = in.readParcelable(ExpandableTextStatusModel.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract needs this public static field. createTypedArrayList also
     * calls it, for child_comment here and for the comments list in CommunityDynamicEntity.
     */
    public static final Creator<CommunityCommentEntity> CREATOR = new Creator<CommunityCommentEntity>() {
        @Override
        public CommunityCommentEntity createFromParcel(Parcel in) {
            return new CommunityCommentEntity(in);
        }

        @Override
        public CommunityCommentEntity[] newArray(int size) {
            return new CommunityCommentEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcelled form holds no file descriptors.
        return 0;
    }
}
