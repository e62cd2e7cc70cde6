/*
 * A banner record with an id, a title, two URLs, an action code with its parameter, and start and
 * end times kept as strings, with plain getters and setters. It travels between Android components
 * as a Parcel: writeToParcel writes id, title, dest_url, link_url, action, action_param,
 * start_time, end_time, and the Parcel constructor reads them back in that same order.
 */
package com.lantalix.wonderfulprinter.repository.legacy.db;

import android.os.Parcel;
import android.os.Parcelable;

public class Banner implements Parcelable {

    public int id;
    public String title;
    public String dest_url;
    public int action;
    public String action_param;
    public String start_time;
    public String end_time;
    public String link_url;

    /**
     * Leaves every field at its default: id and action are 0, and the strings are null.
     */
    public Banner() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDest_url() {
        return dest_url;
    }

    public void setDest_url(String dest_url) {
        this.dest_url = dest_url;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getAction_param() {
        return action_param;
    }

    public void setAction_param(String action_param) {
        this.action_param = action_param;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(dest_url);
        // link_url is written third, before action, which is not the order the fields are declared
        // in; the reading constructor follows this same order.
        dest.writeString(link_url);
        dest.writeInt(action);
        dest.writeString(action_param);
        dest.writeString(start_time);
        dest.writeString(end_time);
    }

    /**
     * CREATOR is the factory Android looks up to rebuild Banner objects and arrays from a Parcel.
     */
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    /**
     * Must read in exactly the order writeToParcel writes; moving a single read would misalign
     * every field after it.
     */
    public Banner(Parcel in) {
        id = in.readInt();
        title = in.readString();
        dest_url = in.readString();
        link_url = in.readString();
        action = in.readInt();
        action_param = in.readString();
        start_time = in.readString();
        end_time = in.readString();
    }
}
