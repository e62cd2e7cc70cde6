/*
 * Describes one history entry: its picture path, its creation time and a key under which its
 * answers, if any, are stored separately in KeyValueStore as JSON.
 */
package com.lantalix.wonderfulprinter.entity

import android.os.SystemClock
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import java.io.Serializable

data class LantalixSearchResultItemEntity(
    val askKey: String,
    val askPicturePath: String,
    val timeMills: Long
) : Serializable {

    //答案
    fun readSearchResult(): List<SearchQuestionResultEntity> {
        // A missing key, as when the entry was created with no answers, yields an empty list.
        val result: String? = KeyValueStore.getString(askKey, null)
        return if (result == null) {
            emptyList()
        } else {
            GsonUtils.fromJson(result, GsonUtils.getListType(SearchQuestionResultEntity::class.java))
        }
    }

    companion object {
        fun generateResultItem(picturePath: String, htmlList: List<SearchQuestionResultEntity>): LantalixSearchResultItemEntity {
            val time = TimeUtils.getNowMills()
            // Pairing wall-clock and uptime milliseconds makes keys created within the same
            // millisecond less likely to collide.
            val key = "${time}_${SystemClock.uptimeMillis()}"
            val item = LantalixSearchResultItemEntity(key, picturePath, time)
            if (htmlList.isNotEmpty()) {
                KeyValueStore.saveString(key, GsonUtils.toJson(htmlList, GsonUtils.getListType(SearchQuestionResultEntity::class.java)))
            }
            return item
        }
    }
}
