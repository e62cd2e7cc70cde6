package com.lantalix.wonderfulprinter.entity

import android.text.style.StrikethroughSpan
import java.io.Serializable

/**
 * Makes StrikethroughSpan serializable. The span holds no state of its own, so reading it back
 * only calls StrikethroughSpan's no-argument constructor.
 */
class SerializableStrikethroughSpan : StrikethroughSpan(), Serializable
