/*
 * Keeps a newest-first list of OCR photo history items and mirrors it to KeyValueStore as JSON
 * under one key. Construction loads any stored list, addNewHistory prepends and saves at once, and
 * edits made directly to history persist only after saveHistoryToLocal is called.
 */
package com.lantalix.wonderfulprinter.entity

import android.text.TextUtils
import androidx.annotation.NonNull
import com.blankj.utilcode.util.GsonUtils
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import java.io.Serializable
import java.lang.reflect.Type

data class OcrHistoryEntity(
    var history: MutableList<OcrHistoryItemEntity> = mutableListOf(),
) {
    companion object {
        val GSON_TYPE: Type =
            GsonUtils.getListType(OcrHistoryItemEntity::class.java)
        const val OCR_HISTORY_JSON_KEY = "OCR_HISTORY_JSON_KEY"
    }


    /**
     * Index 0 keeps the newest entry first; each call rewrites the whole stored list.
     */
    fun addNewHistory(@NonNull entity: OcrHistoryItemEntity) {
        history.add(0, entity)
        saveHistoryToLocal()
    }

    fun saveHistoryToLocal() {
        KeyValueStore.saveString(OCR_HISTORY_JSON_KEY, GsonUtils.toJson(history, GSON_TYPE))
    }

    class OcrHistoryItemEntity(
        var photoPath: String,
        val createTime: Long = System.currentTimeMillis()
    ) : Serializable

    // The stored history replaces whatever list was passed in
    init {
        val history = KeyValueStore.getString(OCR_HISTORY_JSON_KEY, "")
        // An empty stored string keeps the list the constructor was given.
        if (!TextUtils.isEmpty(history)) {
            this.history = GsonUtils.fromJson(history, GSON_TYPE)
        }
    }
}
