/*
 * Keeps a newest-first list of photo history items and persists it as JSON under one KeyValueStore
 * key. On construction any saved, non-empty JSON replaces the list passed in. addNewHistory puts
 * an item at the front and writes the whole list back, so each instance holds the stored list plus
 * its own additions.
 */
package com.lantalix.wonderfulprinter.entity

import android.text.TextUtils
import androidx.annotation.NonNull
import com.blankj.utilcode.util.GsonUtils
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import java.io.Serializable

/**
 * 拍照历史实体对象
 */
data class TakePhotoHistoryEntity constructor(
    var history: MutableList<TakePhotoHistoryItemEntity> = mutableListOf()
) {
    init {
        val historyJson = KeyValueStore.getString(HISTORY_JSON_KEY, "")
        if (!TextUtils.isEmpty(historyJson)) {
            // GSON_TYPE makes the parsed elements TakePhotoHistoryItemEntity objects; an empty or
            // missing value keeps the constructor argument.
            history = GsonUtils.fromJson<Any>(historyJson, GSON_TYPE) as MutableList<TakePhotoHistoryItemEntity>
        }
    }

    fun addNewHistory(@NonNull entity: TakePhotoHistoryItemEntity) {
        // Index 0 keeps the newest entry first.
        history.add(0, entity)
        saveHistoryToLocal()
    }

    /**
     * Overwrites the stored list; edits made directly to history stay in memory until this runs.
     */
    fun saveHistoryToLocal() {
        val historyJson = GsonUtils.toJson(history, GSON_TYPE)
        KeyValueStore.saveString(HISTORY_JSON_KEY, historyJson)
    }

    /**
     * 单条拍照历史对象
     */
    class TakePhotoHistoryItemEntity(
        var photoPath: String,
        var createTime: Long,
        var oritation: Int,
        var showGuide: Boolean,
        var minblurValue: Int,
        var photoWidth: Int,
        var quality: Int,
        var isRatio: Boolean,
        var isCamera: Boolean,
        var degree: Int,
        var needTip: Boolean,
        var isFromWordSearch: Boolean,
        var isFromSearchQuestion: Boolean,
        var needSavePicture: Boolean = false
    ) : Serializable

    companion object {
        const val HISTORY_JSON_KEY = "HISTORY_JSON_KEY"
        /**
         * Gives Gson the element type, so items are built as TakePhotoHistoryItemEntity and not as
         * generic maps.
         */
        val GSON_TYPE = GsonUtils.getListType(TakePhotoHistoryItemEntity::class.java)
    }
}
