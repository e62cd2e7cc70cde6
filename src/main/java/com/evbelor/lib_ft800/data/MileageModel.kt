/*
 * Parcelable record pairing start and end consumable numbers with the start and end mileage
 * values.
 */
package com.evbelor.lib_ft800.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MileageModel(
    /**
     * 开始色带的序列号
     */
    val startConsumableNo: String,
    val endConsumableNo: String,

    /**
     * 开始色带的里程
     */
    val startMileage: Long,
    val endMileage: Long
) : Parcelable
