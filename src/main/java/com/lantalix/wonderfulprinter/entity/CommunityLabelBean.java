/*
 * Holds a label with an id, a name and a post count, parcels those three fields in a fixed order,
 * and treats two labels as equal whenever their names or their ids agree.
 */
package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class CommunityLabelBean implements Parcelable {

    private int id;
    private String name;
    private int post_count;

    public CommunityLabelBean() {
    }

    // Two labels are equal when either their names or their ids match
    @Override
    public boolean equals(@Nullable Object obj) {
        // For example, id 3 named "a" equals id 5 named "a", and id 3 named "b" equals id 3 named
        // "c". Only the other label's name is null-checked; if both names are null, the ids alone
        // decide.
        if (obj instanceof CommunityLabelBean) {
            CommunityLabelBean communityLabelBean = (CommunityLabelBean) obj;
            return (communityLabelBean.getName() != null && communityLabelBean.getName().equals(this.getName()))
                    || communityLabelBean.getId() == this.getId();
        }
        // This is Object's identity test, so null and any object of another type compare unequal.
        return super.equals(obj);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these three values back in this same order.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.post_count);
    }

    public CommunityLabelBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.post_count = in.readInt();
    }

    public static final Creator<CommunityLabelBean> CREATOR = new Creator<CommunityLabelBean>() {
        @Override
        public CommunityLabelBean createFromParcel(Parcel source) {
            return new CommunityLabelBean(source);
        }

        @Override
        public CommunityLabelBean[] newArray(int size) {
            return new CommunityLabelBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPost_count() {
        return post_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPost_count(int post_count) {
        this.post_count = post_count;
    }
}
