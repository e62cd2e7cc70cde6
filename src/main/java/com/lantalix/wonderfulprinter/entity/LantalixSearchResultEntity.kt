/*
 * Keeps a newest-first list of search history entries. It loads the list from KeyValueStore as
 * JSON when constructed, and writes the whole list back under SEARSH_RESULT_KEY after each
 * addition. Before an entry is added, the list is trimmed so that at most 50 remain after the
 * insert, and the picture files of dropped entries are deleted first. New entries go in at index
 * 0, so the trimmed tail always holds the oldest records.
 */
package com.lantalix.wonderfulprinter.entity

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.FileUtils
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import java.lang.reflect.Type

data class LantalixSearchResultEntity(
    //最大保存50条 超过的话,先删除_50以后的记录,再继续存储
    var askRecordLists: MutableList<LantalixSearchResultItemEntity> = mutableListOf()
) {

    @Deprecated("旧作业帮搜题所用")
    fun addNewHistory(imageData: ByteArray, htmlList: List<SearchQuestionResultEntity>) {
        val picPath = PrintUtils.saveBitmapToCache(ImageUtils.bytes2Bitmap(imageData), "searchResultHistory")
        if (!TextUtils.isEmpty(picPath)) {
            removeOverLimit()
            askRecordLists.add(0, LantalixSearchResultItemEntity.generateResultItem(picPath, htmlList))
            saveHistoryToLocal()
        }
    }

    private fun removeOverLimit() {
        if (askRecordLists.size >= MAX_SAVE_COUNT) {
            // Starting at MAX_SAVE_COUNT - 1 keeps 49 entries, so the caller's insert at index 0
            // brings the list back to 50; for example, a size of 50 drops only index 49.
            val subList = askRecordLists.subList(MAX_SAVE_COUNT - 1, askRecordLists.size)
            val iterator = subList.iterator()
            while (iterator.hasNext()) {
                val needDelItem = iterator.next()
                // Each dropped entry's askPicturePath goes to FileUtils.m before the entries themselves
                // are removed.
                FileUtils.delete(needDelItem.askPicturePath)
            }
            try {
                // Clearing the subList view removes those entries from askRecordLists itself.
                subList.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    init {
        val jsonString = KeyValueStore.getString(SEARSH_RESULT_KEY, "")
        if (!TextUtils.isEmpty(jsonString)) {
            askRecordLists = GsonUtils.fromJson<MutableList<LantalixSearchResultItemEntity>>(jsonString, GSON_TYPE)
            if (askRecordLists.size > MAX_SAVE_COUNT) {
                // This keeps the first 50 loaded entries because no insert follows; the trimmed
                // list is not written back until saveHistoryToLocal runs.
                val subList = askRecordLists.subList(MAX_SAVE_COUNT, askRecordLists.size)
                val iterator = subList.iterator()
                while (iterator.hasNext()) {
                    val needDelItem = iterator.next()
                    FileUtils.delete(needDelItem.askPicturePath)
                }
                try {
                    subList.clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun saveHistoryToLocal() {
        KeyValueStore.saveString(SEARSH_RESULT_KEY, GsonUtils.toJson(askRecordLists, GSON_TYPE))
    }

    fun addNewHistory(cropPath: String) {
        if (!TextUtils.isEmpty(cropPath)) {
            removeOverLimit()
            // With an empty answer list, generateResultItem stores nothing under the new key.
            askRecordLists.add(0, LantalixSearchResultItemEntity.generateResultItem(cropPath, mutableListOf()))
            saveHistoryToLocal()
        }
    }


    companion object {
        const val SEARSH_RESULT_KEY = "SEARSH_RESULT_KEY_V2.5"
        val GSON_TYPE: Type = GsonUtils.getListType(LantalixSearchResultItemEntity::class.java)
        private const val MAX_SAVE_COUNT = 50
    }
}
