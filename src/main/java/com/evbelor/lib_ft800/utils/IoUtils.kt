package com.evbelor.lib_ft800.utils

import java.io.Closeable

object IoUtils {
    /** Closes each of the given streams or sockets, skipping nulls and ignoring failures. */
    @JvmStatic
    fun close(vararg closeables: Closeable?) {
        for (c in closeables) {
            try {
                c?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
