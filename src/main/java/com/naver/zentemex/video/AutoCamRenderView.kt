/*
 * Renders a video in perspective projection as one default VideoItem plus one VideoItem for each
 * FrameTrack found under the media extra "autocam". Each track sprite's source rect follows its
 * track's frame at the player's buffer position. While not tracing, that sync happens whenever
 * glObjects is read. While tracing, a 30 ms main-thread interval syncs the rects during playback
 * and requests a render. reset() turns tracing on or off from the current sprites, and tracing is
 * paused on detach and resumed on the next attach.
 */
package com.naver.zentemex.video

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import com.naver.zentemex.Frame
import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.multiview.FrameTrack
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.plusAssign
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * 주어진 AutoCam을 미리보기 할 수 있도록 fullscreen 영상을 렌더링하는 View
 */
class AutoCamRenderView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : ProjectionView(context, attributeSet, defStyleAttr) {

    companion object {
        private const val TAG = "MultiView"
    }

    override val projectionMode: ProjectionMode
        get() = ProjectionMode.PERSPECTIVE

    /**
     * Moves the sprite with this name to the end of the list. The range 0..size-2 excludes both
     * "not found" (-1) and "already last": with 3 sprites, index 2 changes nothing.
     */
    var pickedProjectionName: String? = null
        set(value) {
            if (field == value) {
                return
            }
            field = value
            value?.let { projectionName ->
                var index = glObjects.indexOfFirst { it.name == projectionName }
                if (index in 0..(glObjects.size - 2)) {
                    glObjects.add(glObjects.removeAt(index))
                    requestRender()
                }
            }
        }

    /**
     * A non-null player whose media is null leaves the current sprites as they are.
     */
    override var player: Player? = null
        set(value) {
            if (field == value) {
                return
            }
            field = value
            if (value == null) {
                setup(null)
            } else {
                value.media?.let {
                    setup(it)
                }
            }
        }

    /**
     * Reading this list has a side effect: unless tracing, it copies each named sprite's track
     * frame at bufferDuration into the sprite's source. Sprites with no matching track or no frame
     * keep their old rect.
     */
    override val glObjects = mutableListOf<GlSprite>()
        get() {
            if (!trace) player?.let { player ->
                val position = player.bufferDuration
                field.forEach { video ->
                    autoCamList.firstOrNull { it.name == video.name }?.let { frameTrack: FrameTrack ->
                        frameTrack.getFrameAt(position)?.let { rect: RectF ->
                            video.source.set(rect)
                        }
                    }

                }
            }
            return field
        }
    /**
     * Tracks from the last media that had an "autocam" list, matched to sprites by name.
     */
    internal val autoCamList = mutableListOf<FrameTrack>()

    /**
     * True exactly while the interval subscription in disposables is active.
     */
    private var trace = false

    /**
     * Remembers on detach whether tracing was on, so onAttachedToWindow can restart it.
     */
    private var traceOnAttach = false

    private val disposables = CompositeDisposable()

    /**
     * Turns `other` into fractions of `frame`. For a 1920x1080 frame and other at (480, 270) sized
     * 960x540, the result is 0.25, 0.25, 0.75, 0.75.
     */
    private fun computeRelativeRect(frame: Frame, other: Frame): RectF = RectF().also {
        val left = other.x / frame.width.toFloat()
        val top = other.y / frame.height.toFloat()

        it.left = left
        it.top = top
        it.right = left + other.width / frame.width.toFloat()
        it.bottom = top + other.height / frame.height.toFloat()
    }

    private fun setTrace(flag: Boolean) {
        // Returning early on an unchanged flag keeps a second interval from being subscribed.
        if (trace == flag) {
            return
        }

        trace = flag
        if (flag) {

            val disposable = Observable.interval(30, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe {
                        updateSourceRects()
                    }
            disposables += disposable
        } else {
            // Disposes every subscription held here, which stops the interval.
            disposables.clear()
        }
    }

    /**
     * @param name auto cam 이름. null이면 기본 VideoItem 하나로 되돌린다.
     */
    fun selectAutoCam(name: String?) {
        // With null, falls back to a single default VideoItem.
        if (name == null) {
            glObjects.overwrite(listOf<GlSprite>(VideoItem()))
            requestRender()
            return
        }

        autoCamList.firstOrNull { it.name == name }?.let { autoCam ->

        }
    }

    /**
     * The new dimension is not used; the sprites are rebuilt from the player's current media.
     */
    override fun onDimensionChanged(dimension: MediaDimension) {
        player?.media?.let { media: Media ->
            setup(media)
        }
    }

    fun setup(media: Media?) {
        media ?: run {
            glObjects.overwrite(listOf<GlSprite>(VideoItem()))
            requestRender()
            return
        }

        // The cast checks only for a List, not its element types. Without such an extra, the
        // tracks and sprites from before stay unchanged.
        @Suppress("UNCHECKED_CAST")
        (media.extras["autocam"] as? List<FrameTrack>)?.let { tracks ->
            autoCamList.clear()
            autoCamList.addAll(tracks)
            // The default VideoItem() comes first, followed by one sprite per track in track
            // order.
            val addList = mutableListOf<GlSprite>(VideoItem())

            // With no player, frames are taken at position 0.
            val position = player?.bufferDuration ?: 0L
            // The frame is copied so the sprite does not share the track's RectF. A track with no
            // frame at this position gets an empty rect.
            val list = tracks.map { track ->
                val frame = track.getFrameAt(position)?.let { frame: RectF ->
                    RectF(frame)
                } ?: RectF()
                VideoItem(frame, RectF(), track.name)
            }
            addList += list
            // overwrite stores copies, so later changes to addList do not reach glObjects.
            glObjects.overwrite(addList)

            requestRender()


        }
    }

    override fun reset() {
        var movable = false
        if (glObjects.isNotEmpty()) {
            glObjects.forEach {
                // Tracing is needed only if some sprite has a name and a non-empty target.
                if (it.name.isNotEmpty() && !it.target.isEmpty) {
                    movable = true
                    return@forEach
                }
            }
        }
        setTrace(movable)
    }

    private fun postBlock(block: () -> Unit) {
    }

    private fun updateSourceRects() {
        player?.let { player ->

            if (player.state == Player.PlayerState.PLAYING) {
                val position = player.bufferDuration

                var count = 0
                glObjects.forEach { video ->
                    autoCamList.firstOrNull { it.name == video.name }?.let { frameTrack: FrameTrack ->
                        frameTrack.getFrameAt(position)?.let { rect ->
                            video.source.set(rect)
                            count++
                        }
                    }
                }
                if (count > 0) {
                    requestRender()
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (traceOnAttach) {
            traceOnAttach = false
            setTrace(true)
        }
    }

    override fun onDetachedFromWindow() {
        // trace must be saved before setTrace(false) clears it.
        traceOnAttach = trace
        setTrace(false)
        super.onDetachedFromWindow()
    }
}
