/*
 * Writes messages to the info log only while compression logging is enabled; null prints as
 * "null".
 */
package app.log

import android.util.Log
import compress.CompressLogging

fun log(message: Any?) {
    if (CompressLogging.state.isEnabled()) {
        Log.i("flutter_image_compress", message?.toString() ?: "null")
    }
}
