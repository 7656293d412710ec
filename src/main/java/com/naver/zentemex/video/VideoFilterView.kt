/*
 * Renders video frames through a chain of filters on a GLSurfaceView. On the GL thread, the inner
 * renderer creates an external texture and wraps it in a SurfaceTexture. A Surface built from that
 * texture is then handed to the registered surface callbacks on the player scheduler. Each
 * frame-available signal sets an atomic flag and requests a render, because the view draws only
 * when dirty. Each draw latches at most one new image and passes the texture id, timestamp and
 * transform matrix to every filter in list order.
 */
package com.naver.zentemex.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import com.naver.zentemex.HdrType
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.scheduler.PlayerScheduler
import app.gl.ExtendedEglConfigChooser
import app.gl.ExtendedEglContextFactory
import app.gl.ExtendedEglWindowSurfaceFactory
import app.gl.createExternalTexture
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import projection.ProjectionConfig
import projection.ProjectionRenderer

class VideoFilterView(
    context: Context?,
    hdr: Boolean = false,
    eglVersion: Int = 2,
    debugGl: Boolean = false,
    private val touchEnabled: Boolean = true,
    videoFilters: List<VideoFilter> = listOf(DefaultVideoFilter())
) : GLSurfaceView(context), RenderView.ProjectionHost, ProjectionRenderer {
    /**
     * Every method is called on the GL thread: onSurfaceCreated for each new GL surface,
     * onSizeChanged just before the first draw after a resize, and draw on each render. eventQueue
     * is set by attachFilters to post work to the GL thread, and releaseFilters sets it back to
     * null.
     */
    interface VideoFilter {
        var eventQueue: ((Runnable) -> Unit)?
        fun onSurfaceCreated()
        fun onSizeChanged(width: Int, height: Int)
        fun draw(texture: Int, timeStamp: Long, matrix: FloatArray)
        fun setOutputTexture(texture: Int)
        fun getOutputTexture(): Int
        fun release() {}
    }

    private var player: Player? = null
    private val projectionRenderer: ProjectionRenderer = this
    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    private var surfaceCallback: SurfaceCallback? = null
    private val surfaceCallbacks = CopyOnWriteArraySet<SurfaceCallback>()
    /**
     * True only when HDR is requested and HDR10 support is reported; the support check runs once
     * per process through the lazy in the companion.
     */
    private val hdrEnabled = hdr && checkHdr10Support()
    private val gestureDetector = PinchDetector()
    private inner class FilterRenderer(videoFilters: List<VideoFilter>) :
        Renderer, PlayerEventListener {
        private var surfaceTexture: SurfaceTexture? = null
        private var frameAvailable = false
        private var textureId = 0
        private val videoFilters: List<VideoFilter>
        // Written from the SurfaceTexture listener and consumed on the GL thread by compareAndSet,
        // so several frame signals between two draws lead to a single updateTexImage.
        private val frameAvailableFlag = AtomicBoolean()
        private val textureIds = IntArray(1)
        // A value of -1 in either viewport field means no resize is pending.
        private var viewportWidth = -1
        private var viewportHeight = -1
        // Keeps the last latched timestamp; draws that come before any frame is latched pass this
        // initial value.
        private var timestampNs = -9223372036854775807L
        private val transformMatrix = FloatArray(16)
        fun attachFilters() {
            for (filter in videoFilters) {
                filter.eventQueue = { runnable -> queueEvent(runnable) }
            }
        }

        fun releaseFilters() {
            for (filter in videoFilters) {
                filter.release()
                filter.eventQueue = null
            }
        }

        override fun onDrawFrame(gl: GL10) {
            // The size is forwarded lazily inside the draw and then reset, so filters see each
            // resize once, e.g. 1920x1080 stored by onSurfaceChanged reaches onSizeChanged on the
            // next frame only.
            if (viewportWidth != -1 && viewportHeight != -1) {
                for (filter in videoFilters) {
                    filter.onSizeChanged(viewportWidth, viewportHeight)
                }
                viewportWidth = -1
                viewportHeight = -1
            }
            // When no new frame has arrived, filters redraw the texture with the previous
            // timestamp and matrix.
            if (frameAvailableFlag.compareAndSet(true, false)) {
                val surfaceTexture = checkNotNull(this.surfaceTexture)
                surfaceTexture.updateTexImage()
                timestampNs = surfaceTexture.timestamp
                surfaceTexture.getTransformMatrix(transformMatrix)
            }
            for (filter in videoFilters) {
                filter.draw(textureId, timestampNs, transformMatrix)
            }
        }

        override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
            GLES20.glViewport(0, 0, width, height)
            viewportWidth = width
            viewportHeight = height
            applySurfaceSize(width, height)
        }

        // Filters set up their GL state before the texture is made. A repeated call creates a new
        // texture and SurfaceTexture, and applySurfaceTexture then retires the previous pair.
        @Synchronized
        override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
            for (filter in videoFilters) {
                filter.onSurfaceCreated()
            }
            frameAvailable = true
            textureId = createExternalTexture(textureIds)
            surfaceTexture = SurfaceTexture(textureId).apply {
                setOnFrameAvailableListener(object :
                    SurfaceTexture.OnFrameAvailableListener {
                    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
                        frameAvailableFlag.set(true)
                        // Needed because the render mode is RENDERMODE_WHEN_DIRTY; without it a
                        // new frame would not be drawn until some other redraw.
                        requestRender()
                    }
                })
                applySurfaceTexture(this)
            }
        }

        init {
            this.videoFilters = videoFilters
        }
    }

    private val renderer: FilterRenderer = FilterRenderer(videoFilters)
    /**
     * Only when a surface exists are both fields cleared and every callback notified through
     * onSurfaceUpdated. A later applySurfaceTexture then has no old surface to report as
     * destroyed.
     */
    override fun onDetachedFromWindow() {
        if (surface != null) {
            surfaceTexture = null
            surface = null
            for (surfaceCallback in surfaceCallbacks) {
                surfaceCallback.onSurfaceUpdated()
            }
        }
        super.onDetachedFromWindow()
    }

    override fun supportsProjection(): Boolean {
        return true
    }

    override fun setProjectionView(baseView: View, projectionConfig: ProjectionConfig) {}

    override fun pause() {}

    override fun reset() {}

    override fun setDisplayMode(displayMode: ViewMode) {}

    /**
     * Releases the filters and then detaches the current player, which removes the renderer as its
     * observer.
     */
    override fun release() {
        Logger2.error(TAG, "release:")
        renderer.releaseFilters()
        setPlayer(null)
    }

    /**
     * The set only ever receives callbacks through this method, and each call removes the previous
     * one first, so it holds at most the current callback; null empties it.
     */
    override fun setSurfaceCallback(callback: SurfaceCallback?) {
        surfaceCallback?.let {
            removeSurfaceCallback(it)
        }
        surfaceCallback = callback
        callback?.let {
            addSurfaceCallback(it)
        }
    }

    private fun addSurfaceCallback(callback: SurfaceCallback) {
        surfaceCallbacks.add(callback)
    }

    private fun removeSurfaceCallback(callback: SurfaceCallback) {
        surfaceCallbacks.remove(callback)
    }

    /**
     * Setting the same player again does nothing; otherwise the old player stops and the new one
     * starts sending events to the renderer.
     */
    override fun setPlayer(player: Player?) {
        if (this.player == player) return
        val oldPlayer = this.player
        this.player = player
        if (oldPlayer != null) {
            detachPlayer(oldPlayer)
        }
        if (player != null) {
            attachPlayer(player)
        }
    }

    override fun getPlayer(): Player? = player

    private fun attachPlayer(player: Player) {
        player.addObserver(renderer)
    }

    private fun detachPlayer(player: Player) {
        player.removeObserver(renderer)
    }

    override fun setCameraMode(cameraMode: ProjectionMode): Boolean {
        return false
    }

    override fun onDimensionChanged(dimension: MediaDimension) {
        super<RenderView.ProjectionHost>.onDimensionChanged(dimension)
    }

    override fun getProjectionRenderer(): ProjectionRenderer {
        return projectionRenderer
    }

    /**
     * Always returns false, so the event is never reported as consumed, even when the pinch
     * detector handles it.
     */
    override fun processTouchEvent(event: MotionEvent?): Boolean {
        if (touchEnabled) {
            gestureDetector.handleTouchEvent(event)
        }
        return false
    }

    private val zoomState = ZoomState()

    /**
     * The EGL factories and the config chooser are set before setRenderer, and renderMode after
     * it, as GLSurfaceView requires. Filters get their GL event queue only once the renderer
     * exists.
     */
    init {
        setEGLContextFactory(ExtendedEglContextFactory(debugEnabled = debugGl, glesVersion = eglVersion))
        setEGLConfigChooser(ExtendedEglConfigChooser(highPrecision = hdrEnabled))
        setEGLWindowSurfaceFactory(ExtendedEglWindowSurfaceFactory(srgbColorSpace = hdrEnabled, debugEnabled = debugGl))
        setRenderer(renderer)
        preserveEGLContextOnPause = true
        renderMode = RENDERMODE_WHEN_DIRTY
        renderer.attachFilters()
        gestureDetector
            .setListener(object : PinchDetector.Listener {
                override fun onPinch(zoom: Float) {
                    Logger2.error(TAG, "onPinch : ($zoom)")
                    zoomState.zoom = zoom
                    // One ZoomState instance is reused, so a pinch posted before an earlier one
                    // runs overwrites its zoom value.
                    PlayerScheduler.runOnMain(zoomState)
                }

                override fun onPan(x: Float, y: Float) {}
            })
    }

    private class ZoomState() : Runnable {
        internal var zoom = 0f

        override fun run() {
        }
    }

    /**
     * The swap runs on the player scheduler. Callbacks hear onSurfaceDestroyed for the old surface
     * before it and its texture are released, and onSurfaceAvailable for the new one comes later
     * from applySurfaceSize.
     */
    private fun applySurfaceTexture(texture: SurfaceTexture) {
        PlayerScheduler.runOnPlayer {
            val oldTexture = surfaceTexture
            val oldSurface = surface
            surfaceTexture = texture
            val newSurface = Surface(texture).also {
                surface = it
            }
            oldSurface?.let { old ->
                for (callback in surfaceCallbacks) {
                    callback.onSurfaceDestroyed(old)
                }
            }
            releaseSurfaces(oldTexture, oldSurface)
        }
    }

    /**
     * Reports nothing if no surface has been set yet when the task runs; every callback otherwise
     * receives the current surface with the new width and height.
     */
    private fun applySurfaceSize(
        width: Int, height: Int
    ) {
        PlayerScheduler.runOnPlayer {
            surface?.let { surface ->
                for (callback in surfaceCallbacks) {
                    callback.onSurfaceAvailable(surface, width, height)
                }
            }
        }
    }

    companion object {
        private const val TAG = "VideoFilterView"
        /**
         * The lazy delegate computes the support flag on first access and returns the cached value
         * after that.
         */
        private val hdr10Supported = lazy(CheckHdr10Support)
        private fun checkHdr10Support(): Boolean {
            return hdr10Supported.value
        }

        /**
         * Either argument may be null, and only the non-null ones are released.
         */
        private fun releaseSurfaces(texture: SurfaceTexture?, surface: Surface?) {
            texture?.release()
            surface?.release()
        }
    }

    private object CheckHdr10Support : Function0<Boolean> {
        override fun invoke(): Boolean {
            return HdrType.isSupported(HdrType.HDR10)
        }
    }
}
