/*
 * Carries a local draft's file path, uploaded image URL, image size, print function type, tag and
 * database id, and can be packed into an Android Parcel and rebuilt from it. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and the CREATOR
 * companion rebuilds instances through that constructor.
 */
package com.lantalix.wonderfulprinter.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 本地草稿的元数据
 *
 * @param draftLocalPath 草稿文件存储于本地的路径，2 已有
 * @param ossImagePath 草稿上传到oss后的URL，1 上传oss 后有_本参数
 * @param imgWidth 文件宽，2 已有
 * @param imgHeight 文件高，2 已有
 * @param printFunType 打印功能类型，2 已有
 * @param extraInfo 标记
 *
 */
data class LocalDraftMetadata(
    //1
    var draftLocalPath : String?,
    //2
    val ossImagePath : String?,
    val imgWidth : Int,
    val imgHeight : Int,
    val printFunType : Int,
    val extraInfo: String?,
    //在数据库生成后才有
    var draftId : Int =-1
):Parcelable{
    /**
     * Reads must stay in step with writeToParcel; a nullable string written as null reads back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(draftLocalPath)
        parcel.writeString(ossImagePath)
        parcel.writeInt(imgWidth)
        parcel.writeInt(imgHeight)
        parcel.writeInt(printFunType)
        parcel.writeString(extraInfo)
        // Written even while still -1, so a draft not yet stored keeps -1 after unparceling.
        parcel.writeInt(draftId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocalDraftMetadata> {
        override fun createFromParcel(parcel: Parcel): LocalDraftMetadata {
            return LocalDraftMetadata(parcel)
        }

        override fun newArray(size: Int): Array<LocalDraftMetadata?> {
            return arrayOfNulls(size)
        }
    }

}
