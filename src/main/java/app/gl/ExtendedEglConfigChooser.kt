/*
 * Picks a single EGL framebuffer configuration for a GLSurfaceView. The constructor flag chooses
 * between two layouts: one with 10 bits for each colour channel and 2 bits of alpha, or 8-bit RGBA
 * with no depth or stencil buffer. chooseConfig builds the attribute list on every call, asks EGL
 * for at most one match, and returns that match or null.
 */
package app.gl

import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay

class ExtendedEglConfigChooser(private val highPrecision: Boolean = false) : GLSurfaceView.EGLConfigChooser {
    
    companion object {
        const val TAG = "ExtendedEGLConfigChooser"
    }

    /**
     * Both lists are key/value pairs closed by EGL_NONE, which eglChooseConfig uses to find the
     * end. Every entry before it must stay paired, or later keys and values shift into each
     * other's places.
     */
    private fun buildConfigAttributes(): IntArray {
        return if (highPrecision) {
            intArrayOf(
                EGL10.EGL_SURFACE_TYPE, 4,
                EGL10.EGL_RENDERABLE_TYPE, 4,
                EGL10.EGL_SURFACE_TYPE, 5,
                EGL10.EGL_RED_SIZE, 10,
                EGL10.EGL_GREEN_SIZE, 10,
                EGL10.EGL_BLUE_SIZE, 10,
                EGL10.EGL_ALPHA_SIZE, 2,
                // EGL_COLOR_COMPONENT_TYPE_EXT, EGL_COLOR_COMPONENT_TYPE_FIXED_EXT
                0x3339, 0x333A,
                EGL10.EGL_NONE
            )
        } else {
            intArrayOf(
                EGL10.EGL_RENDERABLE_TYPE, 4,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_SURFACE_TYPE, 4,
                EGL10.EGL_NONE
            )
        }
    }

    /**
     * If eglChooseConfig itself fails, this throws IllegalArgumentException carrying the EGL error
     * string. If the call succeeds but reports zero matches, it returns null instead.
     */
    override fun chooseConfig(egL10: EGL10, eglDisplay: EGLDisplay): EGLConfig? {
        val numConfigs = IntArray(1)
        val configs = arrayOfNulls<EGLConfig>(1)
        val result = egL10.eglChooseConfig(eglDisplay, buildConfigAttributes(), configs, 1, numConfigs)

        if (!result) {
            throw IllegalArgumentException(
                StringBuilder().apply {
                    append("ExtendedEGLConfigChooser eglChooseConfig failed ")
                    append(GLUtils.getEGLErrorString(egL10.eglGetError()))
                }.toString()
            )
        }

        // numConfigs[0] holds how many configs EGL wrote. Since config_size is 1, it can only be 0
        // or 1, so configs[0] is the only slot that can be filled.
        return if (numConfigs[0] > 0) {
            configs[0]
        } else {
            null
        }
    }
}
