// Stand-in for the EGL wrappers that Egloo (com.otaliastudios.opengl) keeps internal to its own
// module, so the copies of its config chooser and core in gl.egl cannot reach them there.
package eglwrap;

import android.opengl.EGL14;
import android.opengl.EGLExt;

/** The EGL attribute names and values used to pick a config. */
public final class EglConstants {
    private EglConstants() {
    }

    public static int none() {
        return EGL14.EGL_NONE;
    }

    public static int redSize() {
        return EGL14.EGL_RED_SIZE;
    }

    public static int greenSize() {
        return EGL14.EGL_GREEN_SIZE;
    }

    public static int blueSize() {
        return EGL14.EGL_BLUE_SIZE;
    }

    public static int alphaSize() {
        return EGL14.EGL_ALPHA_SIZE;
    }

    public static int surfaceType() {
        return EGL14.EGL_SURFACE_TYPE;
    }

    public static int windowBit() {
        return EGL14.EGL_WINDOW_BIT;
    }

    public static int pbufferBit() {
        return EGL14.EGL_PBUFFER_BIT;
    }

    public static int renderableType() {
        return EGL14.EGL_RENDERABLE_TYPE;
    }

    public static int openGlEs2Bit() {
        return EGL14.EGL_OPENGL_ES2_BIT;
    }

    public static int openGlEs3Bit() {
        return EGLExt.EGL_OPENGL_ES3_BIT_KHR;
    }
}
