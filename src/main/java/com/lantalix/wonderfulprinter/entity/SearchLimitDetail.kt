/*
 * Carries an adult flag and a nullable invalidation time string, implemented as Parcelable by hand
 * so it can be passed through Android Parcels.
 */
package com.lantalix.wonderfulprinter.entity

import android.os.Parcel
import android.os.Parcelable

data class SearchLimitDetail(

    /**
     * 成人限制
     */
    var is_adult: Boolean,
    /**
     * 搜索限制失效时间
     */
    val invalid_time: String?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; any nonzero byte becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as one byte, 1 or 0.
        parcel.writeByte(if (is_adult) 1 else 0)
        parcel.writeString(invalid_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR for Android to unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<SearchLimitDetail> {
        override fun createFromParcel(parcel: Parcel): SearchLimitDetail {
            return SearchLimitDetail(parcel)
        }

        override fun newArray(size: Int): Array<SearchLimitDetail?> {
            return arrayOfNulls(size)
        }
    }

}
