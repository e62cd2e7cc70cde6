/*
 * Wraps an optional shared context in a handle and passes it, with the flags, to EglCoreBase;
 * finalize and release both end in its releaseEgl.
 */
package gl.egl

import android.opengl.EGLContext
import eglwrap.EglContextHandle
import eglwrap.EglCoreBase

class ManagedEglContext @JvmOverloads constructor(
    sharedContext: EGLContext?,
    flags: Int
) : EglCoreBase(EglContextHandle(sharedContext), flags) {

    fun finalize() {
        release()
    }

    fun release() {
        super.releaseEgl()
    }

    companion object
}
