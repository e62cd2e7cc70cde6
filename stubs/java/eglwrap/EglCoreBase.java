// Stand-in for the EGL wrappers that Egloo (com.otaliastudios.opengl) keeps internal to its own
// module, so the copies of its config chooser and core in gl.egl cannot reach them there.
package eglwrap;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

import gl.egl.EglConfigChooser;

/**
 * Opens the default EGL display and creates a context on it, sharing sharedContext when given.
 * With FLAG_TRY_GLES3 a GLES 3 context is tried first and GLES 2 is the fallback; FLAG_RECORDABLE
 * asks for a config that can feed a video encoder.
 */
public class EglCoreBase {
    public static final int FLAG_RECORDABLE = 1;
    public static final int FLAG_TRY_GLES3 = 2;

    private EGLDisplay display;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;

    public EglCoreBase(EglContextHandle sharedContext, int flags) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        int[] version = new int[2];
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new RuntimeException("unable to initialize EGL14");
        }
        EGLContext shared = sharedContext == null || sharedContext.rawContext() == null
                ? EGL14.EGL_NO_CONTEXT : sharedContext.rawContext();
        boolean recordable = (flags & FLAG_RECORDABLE) != 0;
        EglConfigChooser chooser = new EglConfigChooser();
        if ((flags & FLAG_TRY_GLES3) != 0) {
            EglConfigHandle picked = chooser.chooseConfig(new EglDisplayHandle(display), 3, recordable);
            if (picked != null) {
                EGLContext created = createContext(picked.rawConfig(), shared, 3);
                if (EGL14.eglGetError() == EGL14.EGL_SUCCESS) {
                    context = created;
                }
            }
        }
        if (context == EGL14.EGL_NO_CONTEXT) {
            EglConfigHandle picked = chooser.chooseConfig(new EglDisplayHandle(display), 2, recordable);
            if (picked == null) {
                throw new RuntimeException("Unable to find a suitable EGLConfig");
            }
            EGLContext created = createContext(picked.rawConfig(), shared, 2);
            int error = EGL14.eglGetError();
            if (error != EGL14.EGL_SUCCESS) {
                throw new RuntimeException("eglCreateContext: EGL error: 0x" + Integer.toHexString(error));
            }
            context = created;
        }
    }

    private EGLContext createContext(EGLConfig eglConfig, EGLContext shared, int clientVersion) {
        int[] attributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, clientVersion, EGL14.EGL_NONE};
        return EGL14.eglCreateContext(display, eglConfig, shared, attributes, 0);
    }

    /** Destroys the context and lets go of the display; later calls do nothing. */
    public void releaseEgl() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
    }
}
