// Stand-in for the EGL wrappers that Egloo (com.otaliastudios.opengl) keeps internal to its own
// module, so the copies of its config chooser and core in gl.egl cannot reach them there.
package eglwrap;

import android.opengl.EGLConfig;

/** Holds one EGL config. */
public final class EglConfigHandle {
    private final EGLConfig value;

    public EglConfigHandle(EGLConfig value) {
        this.value = value;
    }

    public EGLConfig rawConfig() {
        return value;
    }
}
