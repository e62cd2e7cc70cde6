package com.lantalix.wonderfulprinter.entity

import android.text.style.UnderlineSpan
import java.io.Serializable

/**
 * Makes UnderlineSpan serializable. The span holds no state of its own, so reading it back only
 * calls UnderlineSpan's no-argument constructor.
 */
class SerializableUnderlineSpan : UnderlineSpan(), Serializable
