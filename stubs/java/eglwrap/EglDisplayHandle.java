// Stand-in for the EGL wrappers that Egloo (com.otaliastudios.opengl) keeps internal to its own
// module, so the copies of its config chooser and core in gl.egl cannot reach them there.
package eglwrap;

import android.opengl.EGLDisplay;

/** Holds one EGL display. */
public final class EglDisplayHandle {
    private final EGLDisplay value;

    public EglDisplayHandle(EGLDisplay value) {
        this.value = value;
    }

    public EGLDisplay rawDisplay() {
        return value;
    }
}
