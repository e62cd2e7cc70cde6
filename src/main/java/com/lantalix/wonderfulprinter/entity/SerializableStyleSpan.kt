package com.lantalix.wonderfulprinter.entity

import android.text.style.StyleSpan
import java.io.Serializable

/**
 * Makes StyleSpan serializable; style takes Typeface style constants such as Typeface.BOLD.
 */
class SerializableStyleSpan(style: Int) : StyleSpan(style), Serializable
