/*
 * Picks an EGL config for RGBA8888 window and pbuffer surfaces. buildAttributes turns the GL
 * version and recordable flag into an attribute list. chooseConfig passes that list to
 * eglChooseConfig and returns the single config found, wrapped in a handle, or null.
 */
package gl.egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.util.Log
import eglwrap.EglConfigHandle
import eglwrap.EglConstants
import eglwrap.EglDisplayHandle

open class EglConfigChooser {

    fun chooseConfig(
        display: EglDisplayHandle,
        version: Int,
        recordable: Boolean
    ): EglConfigHandle? {
        val attribList = buildAttributes(version, recordable)
        val picked = arrayOfNulls<EglConfigHandle>(1)
        val numComponents = intArrayOf(0)
        val configs = arrayOfNulls<EGLConfig?>(1)
        // Asks for at most one config; the match count goes into numComponents but is never read.
        var success = EGL14.eglChooseConfig(
            display.rawDisplay(), attribList, 0,
            configs, 0, configs.size, numComponents, 0
        )
        if (success) {
            for (i in picked.indices) {
                // The slot is initialised to null, so a call that succeeds but matches nothing
                // still returns null.
                picked[i] = if (configs[i] == null) null else EglConfigHandle(configs[i]!!)
            }
        }
        if (!success) {
            Log.w("EglConfigChooser", "Unable to find RGB8888 / $version EGLConfig")
            return null
        }
        return picked[0]
    }

    fun buildAttributes(version: Int, recordable: Boolean): IntArray {
        var renderable = EglConstants.openGlEs2Bit()
        // Version 2 keeps only the ES2 bit; version 3 or higher adds the ES3 bit, so a config for
        // either API qualifies.
        if (version >= 3) {
            renderable = renderable or EglConstants.openGlEs3Bit()
        }
        return intArrayOf(
            EglConstants.redSize(), 8,
            EglConstants.greenSize(), 8,
            EglConstants.blueSize(), 8,
            EglConstants.alphaSize(), 8,
            EglConstants.surfaceType(), EglConstants.windowBit() or EglConstants.pbufferBit(),
            EglConstants.renderableType(), renderable,
            // 12610: Android recordable-surface attribute
            if (recordable) 12610 else EglConstants.none(),
            if (recordable) 1 else 0,
            EglConstants.none()
        )
    }

    companion object
}
