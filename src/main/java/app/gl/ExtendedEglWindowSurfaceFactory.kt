/*
 * Creates the window surface that GLSurfaceView renders into, adding optional key/value attributes
 * according to two constructor flags. Any exception thrown while building the list or inside
 * eglCreateWindowSurface is logged as a warning and then rethrown unchanged by getOrThrow.
 */
package app.gl

import android.opengl.EGL14
import android.opengl.GLSurfaceView
import com.naver.zentemex.logger.Logger2
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface

internal class ExtendedEglWindowSurfaceFactory(
    private val srgbColorSpace: Boolean = false,
    private val debugEnabled: Boolean = false
) : GLSurfaceView.EGLWindowSurfaceFactory {

    companion object {
        const val TAG = "ExtendedEGLWindowSurfaceFactory"
    }

    override fun createWindowSurface(egl: EGL10, display: EGLDisplay, config: EGLConfig, nativeWindow: Any): EGLSurface {
        return kotlin.runCatching {
                // Pairs are appended in a fixed order: the debug pair first, then the colour-space
                // pair, with EGL_NONE always last. With both flags off, the list holds only the
                // terminator.
                val list = mutableListOf<Int>().apply {
                    if (debugEnabled) {
                        // EGL_PROTECTED_CONTENT_EXT
                        add(0x32C0)
                        add(EGL14.EGL_TRUE)
                    }
                    if (srgbColorSpace) {
                        // EGL_GL_COLORSPACE_KHR, EGL_GL_COLORSPACE_BT2020_PQ_EXT
                        add(0x309D)
                        add(0x3340)
                    }
                    add(EGL10.EGL_NONE)
                }.toIntArray()
                
                egl.eglCreateWindowSurface(display, config, nativeWindow, list)
            }
            .onFailure {
                Logger2.warn(TAG, "eglCreateWindowSurface", it)
            }
            .getOrThrow()
    }

    /**
     * A null egl skips the call entirely; display and surface are passed through as given, even
     * when null.
     */
    override fun destroySurface(egl: EGL10?, display: EGLDisplay?, surface: EGLSurface?) {
        egl?.eglDestroySurface(display, surface)
    }

}
