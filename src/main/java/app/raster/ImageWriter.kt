/*
 * Contract for writing an image to an output stream, taken either from a path or from raw bytes.
 * Both forms take alignment, left and right margins, a maximum width, dithering and rotation. Only
 * writeImage also takes a white threshold, and both may throw IOException.
 */
package app.raster

import android.content.Context

import java.io.IOException
import java.io.OutputStream

interface ImageWriter {
    val type: Int

    @Throws(IOException::class)
    fun writeImage(
        context: Context,
        path: String,
        output: OutputStream,
        align: Int,
        marginLeft: Int,
        marginRight: Int,
        maxWidth: Int,
        isDither: Boolean,
        rotate: Int,
        whiteThreshold: Int
    )

    @Throws(IOException::class)
    fun writeRaster(
        context: Context,
        data: ByteArray,
        output: OutputStream,
        align: Int,
        marginLeft: Int,
        marginRight: Int,
        maxWidth: Int,
        isDither: Boolean,
        rotate: Int
    )
}
