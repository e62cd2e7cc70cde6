/*
 * Defines the remotely delivered app settings as a Parcelable data class, so they can be passed
 * between Android components. The secondary constructor reads fields back in exactly the order
 * writeToParcel writes them. The CREATOR companion rebuilds an instance from a Parcel for the
 * framework.
 */
package com.lantalix.wonderfulprinter.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *<pre>
 *     desc   : 一些 app 线上配置
 *</pre>
 */
data class AppConfiguration(
    val ad_min_interval: Int,
    val ad_platform: Int,
    val lantalix_mall_action: CommonActionEntity?,
    val sear_question_enabled: Boolean
) : Parcelable {
    /**
     * Reads must follow the write order: int, int, nullable Parcelable, then one byte. Swapping
     * any two would give wrong values or a failed read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(CommonActionEntity::class.java.classLoader),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ad_min_interval)
        parcel.writeInt(ad_platform)
        parcel.writeParcelable(lantalix_mall_action, flags)
        // Parcel has no boolean write here, so the flag is sent as one byte, 1 or 0; any non-zero
        // byte reads back as true.
        parcel.writeByte(if (sear_question_enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppConfiguration> {
        override fun createFromParcel(parcel: Parcel): AppConfiguration {
            return AppConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<AppConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
