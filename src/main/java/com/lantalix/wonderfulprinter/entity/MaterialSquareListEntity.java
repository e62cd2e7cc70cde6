/*
 * Carries one list entry between Android components as a Parcelable: its counters, ids, a type,
 * the posting user, a creation time, images and labels. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, and CREATOR connects that constructor to the
 * Parcel machinery. Equality and hashing use id and post_id together, so two entries with both ids
 * equal count as the same whatever their counters hold. LabelsBean, nested here, follows the same
 * parcel pattern and is reused by MaterialTagEntity.
 */
package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

public class MaterialSquareListEntity implements Parcelable {


    /**
     * print_count : 1
     * collection_count : 0
     * like_count : 0
     * comment_count : 1
     * read_count : 65
     * id : 1
     * post_id : 1
     * labels : [{"id":1,"name":"name"}]
     * type : 1
     */

    private int             print_count;
    private int             collection_count;
    private int             like_count;
    private int             comment_count;
    private int             read_count;
    private int             id;
    private int             post_id;
    /**
     * writeParcelable and readParcelable can only be used here because CommunityUserEntity is
     * itself Parcelable.
     */
    private CommunityUserEntity             user;
    private String          created_at;
    private int             type;
    private List<CommunityImagesBean>    images;
    private List<LabelsBean> labels;

    /**
     * Reads in exactly the order writeToParcel writes: eight ints from id to comment_count, then
     * user, created_at, images and labels. A new field must be added at the same position on both
     * sides, or every later read picks up the wrong data.
     */
    public MaterialSquareListEntity(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        post_id = in.readInt();
        collection_count = in.readInt();
        like_count = in.readInt();
        read_count = in.readInt();
        print_count = in.readInt();
        comment_count = in.readInt();
        // Passing CommunityUserEntity's class loader lets the Parcel find that class when it
        // rebuilds the user. A user written as null comes back as null.
        user = in.readParcelable(CommunityUserEntity.class.getClassLoader());
        created_at = in.readString();
        // A null list written by writeTypedList comes back as null rather than as an empty list.
        images = in.createTypedArrayList(CommunityImagesBean.CREATOR);
        labels = in.createTypedArrayList(LabelsBean.CREATOR);
    }

    /**
     * Two entries match when both id and post_id are equal. For any other type, including null,
     * super.equals compares references and so returns false.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof MaterialSquareListEntity) {
            MaterialSquareListEntity old = (MaterialSquareListEntity) obj;
            return old.getId() == getId() && getPost_id() == old.getPost_id();
        }
        return super.equals(obj);
    }

    /**
     * Combines the same two ids that equals uses; for example, id 2 with post_id 5 gives 31*2+5 =
     * 67. Different pairs can share a hash: id 1 with post_id 31 and id 2 with post_id 0 both give
     * 62.
     */
    @Override
    public int hashCode() {
        return 31 * getId() + getPost_id();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(post_id);
        dest.writeInt(collection_count);
        dest.writeInt(like_count);
        dest.writeInt(read_count);
        dest.writeInt(print_count);
        dest.writeInt(comment_count);
        dest.writeParcelable(user, flags);
        dest.writeString(created_at);
        dest.writeTypedList(images);
        dest.writeTypedList(labels);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the Parcel machinery to rebuild entries and arrays of them, and it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<MaterialSquareListEntity> CREATOR = new Creator<MaterialSquareListEntity>() {
        @Override
        public MaterialSquareListEntity createFromParcel(Parcel in) {
            return new MaterialSquareListEntity(in);
        }

        @Override
        public MaterialSquareListEntity[] newArray(int size) {
            return new MaterialSquareListEntity[size];
        }
    };

    public int getCollection_count() {
        return collection_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public List<CommunityImagesBean> getImages() {
        return images;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getPost_id() {
        return post_id;
    }

    public int getPrint_count() {
        return print_count;
    }

    public int getRead_count() {
        return read_count;
    }

    public int getType() {
        return type;
    }

    public CommunityUserEntity getUser() {
        return user;
    }

    public void setCollection_count(int collection_count) {
        this.collection_count = collection_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<CommunityImagesBean> images) {
        this.images = images;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public void setPrint_count(int print_count) {
        this.print_count = print_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(CommunityUserEntity user) {
        this.user = user;
    }

    /**
     * A label with an id and a name, parceled as one int and then one string, in the same order on
     * both sides.
     */
    public static class LabelsBean implements Parcelable {
        /**
         * id : 1
         * name : name
         */

        private int    id;
        private String name;

        public LabelsBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Passed to createTypedArrayList in the outer class to rebuild the labels list.
         */
        public static final Creator<LabelsBean> CREATOR = new Creator<LabelsBean>() {
            @Override
            public LabelsBean createFromParcel(Parcel in) {
                return new LabelsBean(in);
            }

            @Override
            public LabelsBean[] newArray(int size) {
                return new LabelsBean[size];
            }
        };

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
}
