package com.lantalix.wonderfulprinter.entity

import android.text.style.StyleSpan
import java.io.Serializable

/**
 * Makes StyleSpan serializable; style takes Typeface style constants such as Typeface.BOLD.
 * StyleSpan itself is not Serializable and has no no-argument constructor, so the span is written
 * as its style and rebuilt from it when read back.
 */
class SerializableStyleSpan(style: Int) : StyleSpan(style), Serializable {

    private fun writeReplace(): Any = SerializedForm(style)

    private class SerializedForm(private val style: Int) : Serializable {
        private fun readResolve(): Any = SerializableStyleSpan(style)
    }
}
