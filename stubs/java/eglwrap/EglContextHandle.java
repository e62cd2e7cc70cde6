// Stand-in for the EGL wrappers that Egloo (com.otaliastudios.opengl) keeps internal to its own
// module, so the copies of its config chooser and core in gl.egl cannot reach them there.
package eglwrap;

import android.opengl.EGLContext;

/** Holds one EGL context. */
public final class EglContextHandle {
    private final EGLContext value;

    public EglContextHandle(EGLContext value) {
        this.value = value;
    }

    public EGLContext rawContext() {
        return value;
    }
}
