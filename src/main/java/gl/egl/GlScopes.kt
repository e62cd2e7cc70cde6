/*
 * Runs a block between bind and unbind on any GlBindable.
 */
package gl.egl

import com.otaliastudios.opengl.core.GlBindable

inline fun GlBindable.runScoped(block: () -> Unit) {
    bind()
    block()
    unbind()
}
