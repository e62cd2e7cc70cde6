/*
 * Grade record (grade id, category id, name) that Android can pass between components through a
 * Parcel.
 */
package com.lantalix.wonderfulprinter.entity

import android.os.Parcel
import android.os.Parcelable

data class KnowsLibGradesEntity(
    val grade_id: Int,
    val cat_id: Int,
    val name: String
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes: two ints, then the string. A null string
     * becomes an empty name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: ""
    ) {
    }

    /**
     * Field order here must match the Parcel constructor, or the values are read into the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(grade_id)
        parcel.writeInt(cat_id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR field to rebuild instances; newArray returns a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<KnowsLibGradesEntity> {
        override fun createFromParcel(parcel: Parcel): KnowsLibGradesEntity {
            return KnowsLibGradesEntity(parcel)
        }

        override fun newArray(size: Int): Array<KnowsLibGradesEntity?> {
            return arrayOfNulls(size)
        }
    }
}
