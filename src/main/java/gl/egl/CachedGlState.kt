/*
 * Abstract holder for a four-int bounds array and a cached width and height.
 */
package gl.egl

abstract class CachedGlState {
    val bounds: IntArray = IntArray(4)
    /**
     * Width and height start at -1 until a size is cached.
     */
    var cachedWidth: Int = -1
    var cachedHeight: Int = -1
}
