/*
 * Parcelable status snapshot holding an integer code, a list of ErrorCode values and an integer
 * idle.
 */
package com.evbelor.lib_ft800.data

import android.os.Parcelable

import com.evbelor.lib_ft800.config.ErrorCode

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FTStatus(val code: Int, val list: List<ErrorCode>, val idle: Int) : Parcelable
