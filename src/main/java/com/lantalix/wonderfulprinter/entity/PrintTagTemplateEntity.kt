/*
 * Describes a tag print template with up to three nullable template strings and makes it
 * Parcelable so it can be passed through an Android Parcel; the parcel constructor has to read
 * fields in the same order that writeToParcel writes them.
 */
package com.lantalix.wonderfulprinter.entity

import android.os.Parcel
import android.os.Parcelable

data class PrintTagTemplateEntity(
    val id: Int,
    val category_id: Int,
    val name: String,
    val preview_image_url: String,
    val template1: String?,
    val template2: String?,
    val template3: String?
): Parcelable {
    /**
     * A null name or preview URL read from the parcel becomes an empty string, while the three
     * template strings stay nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?:"",
        parcel.readString() ?:"",
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(category_id)
        parcel.writeString(name)
        parcel.writeString(preview_image_url)
        parcel.writeString(template1)
        parcel.writeString(template2)
        parcel.writeString(template3)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrintTagTemplateEntity> {
        override fun createFromParcel(parcel: Parcel): PrintTagTemplateEntity {
            return PrintTagTemplateEntity(parcel)
        }

        override fun newArray(size: Int): Array<PrintTagTemplateEntity?> {
            return arrayOfNulls(size)
        }
    }
}
