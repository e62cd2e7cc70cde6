/*
 * Holds the expanded or collapsed state of one expandable text item, starting expanded, and
 * carries it through a Parcel as a single int. writeToParcel stores the enum's ordinal, with -1
 * standing for null, and the Parcel constructor and readFromParcel decode that same int.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;

public class ExpandableTextStatusModel implements ExpandableStatusFix ,Parcelable {
    private StatusType type = StatusType.STATUS_EXPAND;

    @Override
    public StatusType getStatus() {
        return type;
    }

    @Override
    public void setStatus(StatusType type) {
        this.type = type;
    }
    public ExpandableTextStatusModel() {
    }

    public void readFromParcel(Parcel in) {
        int tmpType = in.readInt();
        // The ordinal is looked up in StatusType.values(), so restoring depends on the enum
        // keeping its declaration order.
        this.type = tmpType == -1 ? null : StatusType.values()[tmpType];
    }

    public ExpandableTextStatusModel(Parcel in) {
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : StatusType.values()[tmpType];
    }

    /**
     * Android uses this to rebuild instances through the Parcel constructor and to create typed
     * arrays.
     */
    public static final Creator<ExpandableTextStatusModel> CREATOR = new Creator<ExpandableTextStatusModel>() {
        @Override
        public ExpandableTextStatusModel createFromParcel(Parcel source) {
            return new ExpandableTextStatusModel(source);
        }

        @Override
        public ExpandableTextStatusModel[] newArray(int size) {
            return new ExpandableTextStatusModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.type == null ? -1 : this.type.ordinal());
    }
}
