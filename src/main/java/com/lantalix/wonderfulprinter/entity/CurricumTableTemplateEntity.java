/*
 * Holds a course-table template: its ids and sort order, a name and image string, the image's
 * height and width, a point, a width and height, and counts of courses and days. Instances can
 * travel between Android components as a Parcelable and can also be Java-serialized. The Parcel
 * constructor and writeToParcel must keep the same thirteen fields in the same order, because a
 * parcel is read by position. The only constructor takes a Parcel.
 */
package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CurricumTableTemplateEntity implements Parcelable, Serializable {

    /**
     * Java serialization checks this id against stored data; changing it makes earlier serialized
     * templates fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 5820342865076745570L;

    /**
     * Reads in exactly the order writeToParcel writes: three ints (id, uid, list_order), two
     * strings (name, image), then eight ints starting with imgh before imgw. Any change to that
     * order must be made in both methods.
     */
    public CurricumTableTemplateEntity(Parcel parcel) {
        this.id  =      parcel.readInt();
        this.uid =      parcel.readInt();
        this.list_order =        parcel.readInt();
        this.name =parcel.readString();
        this.image =parcel.readString();
        this.imgh =        parcel.readInt();
        this.imgw =        parcel.readInt();
        this.pointx =        parcel.readInt();
        this.pointy = parcel.readInt();
        this.width =        parcel.readInt();
        this.height =parcel.readInt();
        this.courses =        parcel.readInt();
        this.days = parcel.readInt();
    }

    /**
     * list_order is written third, before name, although it is declared later. This write order,
     * not the declaration order, is what the constructor must follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(uid);
        dest.writeInt(list_order);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeInt(imgh);
        dest.writeInt(imgw);
        dest.writeInt(pointx);
        dest.writeInt(pointy);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(courses);
        dest.writeInt(days);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when unparcelling; createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<CurricumTableTemplateEntity> CREATOR = new Creator<CurricumTableTemplateEntity>() {
        @Override
        public CurricumTableTemplateEntity createFromParcel(Parcel source) {
            return new CurricumTableTemplateEntity(source);
        }

        @Override
        public CurricumTableTemplateEntity[] newArray(int size) {
            return new CurricumTableTemplateEntity[size];
        }
    };

    private int id;
    private int uid;
    private String name;
    private String image;

    private int  list_order;
    private int  imgh;
    private int  imgw;

    private int  pointx;
    private int  pointy;
    private int  width;
    private int  height;
    private int  courses;
    private int  days;

    public int getCourses() {
        return  courses;
    }

    public int getDays() {
        return  days;
    }

    public int getHeight() {
        return  height;
    }

    public int getId() {
        return  id;
    }

    public String getImage() {
        return  image;
    }

    public int getImgh() {
        return  imgh;
    }

    public int getImgw() {
        return  imgw;
    }

    public int getList_order() {
        return  list_order;
    }

    public String getName() {
        return  name;
    }

    public int getPointx() {
        return  pointx;
    }

    public int getPointy() {
        return  pointy;
    }

    public int getUid() {
        return  uid;
    }

    public int getWidth() {
        return  width;
    }

    public void setCourses(int cours) {
        this.courses = cours;
    }

    public void setDays(int mdays) {
        this.days = mdays;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String mimage) {
        this.image = mimage;
    }

    public void setImgh(int img) {
        this.imgh = img;
    }

    public void setImgw(int imgw) {
        this.imgw = imgw;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointx(int pointx) {
        this.pointx = pointx;
    }

    public void setPointy(int pointy) {
        this.pointy = pointy;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
