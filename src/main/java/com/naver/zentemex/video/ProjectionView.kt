package com.naver.zentemex.video

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.Surface
import app.gl.createExternalTexture
import app.gl.createProgram
import app.gl.toFloatBuffer
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import java.util.concurrent.atomic.AtomicBoolean
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Renders the player's video through GL as a list of [GlObject]s: each one draws its background
 * colour and, for a [VideoItem], the [GlObject.source] part of the video (0..1 of the frame) into
 * its [GlObject.target] part of the view (0..1 of the view).
 */
open class ProjectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @Suppress("UNUSED_PARAMETER") defStyleAttr: Int = 0
) : GLSurfaceView(context, attrs), GLSurfaceView.Renderer, PlayerEventListener {

    /** A rectangle of the view filled with a colour; [alpha] and [visible] apply to all it draws. */
    open class GlObject(
        val source: RectF = RectF(0F, 0F, 1F, 1F),
        val target: RectF = RectF(0F, 0F, 1F, 1F),
        val name: String = ""
    ) {
        var opacity = 1F
            private set
        var shown = true
            private set
        var fillColor = Color.TRANSPARENT
            private set

        fun setAlpha(alpha: Float) {
            opacity = alpha
        }

        fun setVisible(visible: Boolean) {
            shown = visible
        }

        fun setBackgroundColor(color: Int) {
            fillColor = color
        }

        /** How much the source is enlarged into the target (target width per source width). */
        fun scale(): Float = if (source.width() == 0F) 0F else target.width() / source.width()

        open fun copy(): GlObject = GlObject(RectF(source), RectF(target), name).also { copyStateTo(it) }

        protected fun copyStateTo(other: GlObject) {
            other.opacity = opacity
            other.shown = shown
            other.fillColor = fillColor
        }
    }

    /** A [GlObject] that draws the video. */
    class VideoItem(
        source: RectF = RectF(0F, 0F, 1F, 1F),
        target: RectF = RectF(0F, 0F, 1F, 1F),
        name: String = ""
    ) : GlObject(source, target, name) {

        override fun copy(): VideoItem = copy(name = name)

        fun copy(source: RectF = RectF(this.source), target: RectF = RectF(this.target), name: String = this.name): VideoItem =
            VideoItem(source, target, name).also { copyStateTo(it) }
    }

    open val projectionMode: ProjectionMode
        get() = ProjectionMode.NORMAL

    open val glObjects: MutableList<GlObject> = mutableListOf()

    /** The objects the renderer draws now. */
    protected val activeGlObjects: List<GlObject>
        get() = glObjects.filter { it.shown }

    val glVideoSprites: List<VideoItem>
        get() = glObjects.filterIsInstance<VideoItem>()

    open var player: Player? = null
        set(value) {
            if (field == value) return
            field?.let {
                if (it.surface == surface) it.surface = null
                detachPlayer(it)
            }
            field = value
            value?.let {
                surface?.let { surface -> it.surface = surface }
                attachPlayer(it)
            }
        }

    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    private val textureIds = IntArray(1)
    private val frameAvailable = AtomicBoolean()
    private val rendererPaused = AtomicBoolean()
    private val texMatrix = FloatArray(16)
    private var program = 0

    init {
        setEGLContextClientVersion(2)
        setRenderer(this)
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    protected open fun attachPlayer(player: Player) {
        player.addObserver(this)
    }

    protected open fun detachPlayer(player: Player) {
        player.removeObserver(this)
    }

    /** Called on the GL thread with the timestamp (ns) of the frame about to be drawn. */
    protected open fun updateCurrentTrack(position: Long) {
        frameTimeNs = position
    }

    /** The timestamp (ns) of the frame drawn last. */
    protected var frameTimeNs = 0L
        private set

    /** Called on the GL thread before drawing; false skips the frame. */
    protected open fun applyPendingTrack(): Boolean = !rendererPaused.get()

    fun setRendererPaused(paused: Boolean) {
        if (rendererPaused.getAndSet(paused) && !paused) requestRender()
    }

    open fun reset() {
        setRendererPaused(false)
    }

    protected fun refreshGlObjects() {
        reset()
        requestRender()
    }

    protected fun collectActiveGlObjects(out: MutableList<GlObject>, from: List<GlObject>) {
        from.mapTo(out) { it.copy() }
    }

    /** Copies the sources and targets of [layout] into the drawn objects of the same name on the GL thread, then runs [then]. */
    protected fun applyLayoutThen(layout: List<GlObject>, then: () -> Unit) {
        queueEvent {
            for (item in layout) {
                glObjects.firstOrNull { it.name == item.name }?.let {
                    it.source.set(item.source)
                    it.target.set(item.target)
                }
            }
            requestRender()
            then()
        }
    }

    override fun onDimensionChanged(dimension: com.naver.zentemex.MediaDimension) {
        requestRender()
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER)
        val texture = SurfaceTexture(createExternalTexture(textureIds))
        texture.setOnFrameAvailableListener {
            frameAvailable.set(true)
            requestRender()
        }
        val newSurface = Surface(texture)
        val oldTexture = surfaceTexture
        val oldSurface = surface
        surfaceTexture = texture
        surface = newSurface
        post {
            player?.surface = newSurface
            oldSurface?.release()
            oldTexture?.release()
        }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        val texture = surfaceTexture ?: return
        if (frameAvailable.compareAndSet(true, false)) {
            texture.updateTexImage()
            texture.getTransformMatrix(texMatrix)
            updateCurrentTrack(texture.timestamp)
        }
        if (!applyPendingTrack()) return
        GLES20.glClearColor(0F, 0F, 0F, 1F)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glUseProgram(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0])
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0)
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0)
        for (glObject in activeGlObjects) {
            if (glObject.target.isEmpty) continue
            val color = glObject.fillColor
            if (Color.alpha(color) > 0) {
                drawQuad(glObject.target, null, floatArrayOf(
                    Color.red(color) / 255F, Color.green(color) / 255F, Color.blue(color) / 255F,
                    Color.alpha(color) / 255F * glObject.opacity
                ))
            }
            if (glObject is VideoItem && !glObject.source.isEmpty) {
                drawQuad(glObject.target, glObject.source, floatArrayOf(0F, 0F, 0F, glObject.opacity))
            }
        }
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    /** Draws [target] (0..1, top-left origin) with the video's [source] part, or with [color] when [source] is null. */
    private fun drawQuad(target: RectF, source: RectF?, color: FloatArray) {
        val l = target.left * 2 - 1
        val r = target.right * 2 - 1
        val t = 1 - target.top * 2
        val b = 1 - target.bottom * 2
        val positions = floatArrayOf(l, b, r, b, l, t, r, t).toFloatBuffer()
        val s = source ?: RectF()
        val texCoords = floatArrayOf(
            s.left, 1 - s.bottom, s.right, 1 - s.bottom, s.left, 1 - s.top, s.right, 1 - s.top
        ).toFloatBuffer()
        val position = GLES20.glGetAttribLocation(program, "aPosition")
        val texCoord = GLES20.glGetAttribLocation(program, "aTexCoord")
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, positions)
        GLES20.glEnableVertexAttribArray(texCoord)
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoords)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uUseTexture"), if (source == null) 0 else 1)
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(program, "uColor"), 1, color, 0)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(position)
        GLES20.glDisableVertexAttribArray(texCoord)
    }

    override fun onDetachedFromWindow() {
        player = null
        super.onDetachedFromWindow()
    }

    private companion object {
        const val VERTEX_SHADER = """
            attribute vec4 aPosition;
            attribute vec4 aTexCoord;
            uniform mat4 uTexMatrix;
            varying vec2 vTexCoord;
            void main() {
                gl_Position = aPosition;
                vTexCoord = (uTexMatrix * aTexCoord).xy;
            }
        """
        const val FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            uniform samplerExternalOES sTexture;
            uniform int uUseTexture;
            uniform vec4 uColor;
            varying vec2 vTexCoord;
            void main() {
                if (uUseTexture == 1) {
                    gl_FragColor = vec4(texture2D(sTexture, vTexCoord).rgb, uColor.a);
                } else {
                    gl_FragColor = uColor;
                }
            }
        """
    }
}
