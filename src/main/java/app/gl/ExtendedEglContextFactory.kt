/*
 * Creates and destroys EGL rendering contexts for a GLSurfaceView, requesting the client version
 * given to the constructor (2 by default). If a request above version 2 yields a null context, it
 * is retried once at version 2. The debug flag adds one extra key/value pair to the context
 * attributes.
 */
package app.gl

import android.opengl.EGL14
import android.opengl.GLSurfaceView
import com.naver.zentemex.logger.Logger2
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay

internal class ExtendedEglContextFactory(
  private val debugEnabled: Boolean = false,
  private val glesVersion: Int = DEFAULT_VERSION
) : GLSurfaceView.EGLContextFactory {
    
    companion object {
        private const val TAG = "ExtendedEGLContextFactory"
        private const val DEFAULT_VERSION = 2

        /**
         * Exposed internally so other code can build the same attribute list. A fresh array is
         * built on every call.
         */
        internal fun contextAttribs(debugEnabled: Boolean, glesVersion: Int) = buildAttribList(debugEnabled, glesVersion)
        private fun buildAttribList(debugEnabled: Boolean, glesVersion: Int): IntArray {
            // With debugEnabled, the list holds the pair commented below between the version pair
            // and the EGL_NONE terminator. Otherwise only the version pair is sent.
            return if (debugEnabled) {
                intArrayOf(
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, glesVersion,
                    // EGL_PROTECTED_CONTENT_EXT
                    0x32C0, EGL14.EGL_TRUE,
                    EGL10.EGL_NONE
                )
            } else {
                intArrayOf(
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, glesVersion,
                    EGL10.EGL_NONE
                )
            }
        }

    }

    override fun createContext(egl: EGL10, display: EGLDisplay, eglConfig: EGLConfig): EGLContext {
        // EGL_NO_CONTEXT is passed as the share context, so this context shares no objects with
        // any other.
        var context: EGLContext? = egl.eglCreateContext(
            display,
            eglConfig,
            EGL10.EGL_NO_CONTEXT,
            contextAttribs(debugEnabled, glesVersion)
        )
        // Example: with glesVersion 3 and a null first result, a second attempt is made with
        // version 2. A null result at version 2 is never retried.
        if (context == null && glesVersion > 2) {
            Logger2.debug(TAG, "ExtendedEGLContextFactory: fallback - On")
            context = egl.eglCreateContext(
                display,
                eglConfig,
                EGL10.EGL_NO_CONTEXT,
                contextAttribs(debugEnabled, 2)
            )
        }
        // The non-null assertion throws NullPointerException if every attempt returned null.
        return context!!
    }

    override fun destroyContext(egl: EGL10, display: EGLDisplay, context: EGLContext) {
        egl.eglDestroyContext(display, context)
    }
}
