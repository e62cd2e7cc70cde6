package com.lantalix.wonderfulprinter.entity

import android.text.style.AbsoluteSizeSpan
import java.io.Serializable

/**
 * Makes AbsoluteSizeSpan serializable; size is in pixels. AbsoluteSizeSpan itself is not
 * Serializable and has no no-argument constructor, so the span is written as its size and rebuilt
 * from it when read back.
 */
class SerializableAbsoluteSizeSpan(size: Int) : AbsoluteSizeSpan(size), Serializable {

    private fun writeReplace(): Any = SerializedForm(size)

    private class SerializedForm(private val size: Int) : Serializable {
        private fun readResolve(): Any = SerializableAbsoluteSizeSpan(size)
    }
}
