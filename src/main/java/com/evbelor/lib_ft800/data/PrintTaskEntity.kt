/*
 * Parcelable task id with a mutable copy count that defaults to zero.
 */
package com.evbelor.lib_ft800.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrintTaskEntity(val taskId: Int, var copy: Int = 0) : Parcelable
