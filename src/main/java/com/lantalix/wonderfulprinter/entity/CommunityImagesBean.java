/*
 * Holds one image record: its url and preview url, pixel width and height, name, type code,
 * uploader uid and several counters. It moves between Android components as a Parcelable. The
 * Parcel constructor reads the thirteen fields in exactly the order writeToParcel writes them, and
 * both post and comment entities rebuild their image lists through CREATOR.
 */
package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityImagesBean implements Parcelable {

    private int id;
    private String url;
    private int width;
    private int height;
    private String name;
    private int type;
    private int uid;
    private int like_count;
    private int print_count;
    private int collection_count;
    private int download_count;
    private int material_count;
    private String preview_url;

    /**
     * Leaves all counters and sizes at 0 and all strings null until setters assign them.
     */
    public CommunityImagesBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only values in sequence, so this order is the format. Inserting a field
        // here without the matching read at the same position in the Parcel constructor makes
        // every later value land in the wrong field.
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(uid);
        dest.writeInt(like_count);
        dest.writeInt(print_count);
        dest.writeInt(collection_count);
        dest.writeInt(download_count);
        dest.writeInt(material_count);
        dest.writeString(preview_url);
    }

    /**
     * Must read exactly in writeToParcel's order; readString returns null when null was written.
     */
    public CommunityImagesBean(Parcel in) {
        id = in.readInt();
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
        name = in.readString();
        type = in.readInt();
        uid = in.readInt();
        like_count = in.readInt();
        print_count = in.readInt();
        collection_count = in.readInt();
        download_count = in.readInt();
        material_count = in.readInt();
        preview_url = in.readString();
    }

    /**
     * createTypedArrayList calls this to rebuild image lists in CommunityCommentEntity and
     * CommunityDynamicEntity.
     */
    public static final Creator<CommunityImagesBean> CREATOR = new Creator<CommunityImagesBean>() {
        @Override
        public CommunityImagesBean createFromParcel(Parcel in) {
            return new CommunityImagesBean(in);
        }

        @Override
        public CommunityImagesBean[] newArray(int size) {
            return new CommunityImagesBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are included.
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returned exactly as stored, without any check for zero or negative values.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getPrint_count() {
        return print_count;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public int getDownload_count() {
        return download_count;
    }

    public int getMaterial_count() {
        return material_count;
    }

    public String getPreview_url() {
        return preview_url;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setPrint_count(int print_count) {
        this.print_count = print_count;
    }

    public void setCollection_count(int collection_count) {
        this.collection_count = collection_count;
    }

    public void setDownload_count(int download_count) {
        this.download_count = download_count;
    }

    public void setMaterial_count(int material_count) {
        this.material_count = material_count;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }


}
