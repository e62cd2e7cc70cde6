package com.lantalix.wonderfulprinter.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A configured jump: action is the jump type and action_param its value, as taken by
 * PrintUtils.handleJumpAction.
 */
data class CommonActionEntity(
    val action: Int,
    val action_param: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(action)
        parcel.writeString(action_param)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonActionEntity> {
        override fun createFromParcel(parcel: Parcel): CommonActionEntity {
            return CommonActionEntity(parcel)
        }

        override fun newArray(size: Int): Array<CommonActionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
