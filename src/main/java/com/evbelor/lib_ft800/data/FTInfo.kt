/*
 * Parcelable holder of a name, IP and serial number.
 */
package com.evbelor.lib_ft800.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class FTInfo(var name: String, var ip: String, var sn: String) : Parcelable {

    /**
     * Compares serial number and IP only, ignoring name; hashCode combines the same two fields.
     */
    override fun equals(other: Any?) =
        other is FTInfo && sn == other.sn && ip == other.ip || super.equals(other)

    override fun hashCode() = 31 * sn.hashCode() + ip.hashCode()
}
