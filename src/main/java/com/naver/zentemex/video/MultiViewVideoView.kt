/*
 * Maps a multi-track video stream onto GL objects, one per named video item, and changes which
 * part of the decoded frame each object shows whenever the active track changes. The player
 * reports, through onEvent, which track each frame belongs to and when it will be shown; those
 * reports fill a timeline, updateCurrentTrack looks up the track for a playback position, and
 * applyPendingTrack turns a detected change into applyTrackLayout. That method reads the selected
 * track's layout under lock, sets each object's source rectangle, and hands the objects to
 * applyLayoutThen, after which listeners hear of the change on the player thread. A pending track
 * id, set by the player, lets rendering pause while buffering and resume once a frame of that
 * track arrives.
 */
package com.naver.zentemex.video

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import com.naver.zentemex.Frame
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.multiview.FrameMetadataBuffer
import com.naver.zentemex.multiview.MultiviewListener
import com.naver.zentemex.multiview.setMultiViewFrameMetadataListener as setFrameMetadataListener
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.scheduler.PlayerScheduler
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

class MultiViewVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProjectionView(context, attrs, defStyleAttr), MultiviewListener {

    companion object {
        private const val TAG = "MultiView"

        /**
         * Converts a pixel sub-frame into a rectangle normalised to the bounds frame; for a
         * 1920x1080 bounds frame and an inner frame at x=960, y=0, size 960x540, this gives left
         * 0.5, top 0, right 1, bottom 0.5.
         */
        fun mapFrame(frame: Frame, innerFrame: Frame): RectF {
            val partsW: Float = frame.width.toFloat()
            val partsH: Float = frame.height.toFloat()

            val singleW = innerFrame.width / partsW
            val singleH = innerFrame.height / partsH

            val l = innerFrame.x / partsW
            val t = innerFrame.y / partsH
            val r = l + singleW
            val b = t + singleH
            return RectF(l, t, r, b)
        }
    }

    var defaultProjectionName: String = ""
        private set
    var initialGlVideoSprites: List<VideoItem> = emptyList()
        private set
    /**
     * Setting a new non-null name moves the matching GL object to the end of glObjects; with three
     * objects and the match at index 0, it ends up at index 2, while a name that is not found (-1)
     * or is already last leaves the list untouched.
     */
    var pickedProjectionName: String? = null
        set(value) {
            if (field != value) {
                field = value
                if (value != null) {
                    val index: Int = glObjects.indexOfFirst { it.name == value }
                    if (index in 0 until glObjects.size - 1) {
                        val t: GlObject = glObjects.removeAt(index)
                        glObjects.add(t)
                        // Ensure to refresh list.
                        refreshGlObjects()
                    }
                }
            }
        }

    /**
     * Set by updateCurrentTrack and cleared by applyPendingTrack; it is read and written without
     * the lock.
     */
    private var trackChanged = false

    /**
     * Chooses how a track without a layout is shown: every object at full frame, or only the
     * object named after the track.
     */
    @get:Synchronized
    @set:Synchronized
    var fillEmptySegments = false

    /**
     * Guards pendingTrackId and the layout reads in applyTrackLayout, which run on the player
     * thread and the render path.
     */
    private val lock = Any()
    private val timeline = FrameMetadataBuffer()
    private var currentTrackId: String = ""
    private var pendingTrackId: String = ""
    private val pendingTrackChange = AtomicBoolean(false)

    /**
     * Lets listeners be added or removed while dispatchTrackChanged iterates on the player thread;
     * adding a listener twice has no effect.
     */
    private val trackListeners = CopyOnWriteArraySet<TrackListener>()

    /**
     * A single instance, so removeObserver in detachPlayer gets the same object that attachPlayer
     * added.
     */
    private val playerEventHandler: PlayerEventListener by lazy {
        PlayerEventHandler()
    }

    init {
        // Let's make initial state to default.
        setSprites(listOf(VideoItem(name = "default")), "default")
    }

    fun addTrackListener(listener: TrackListener) {
        trackListeners.add(listener)
    }

    fun removeTrackListener(listener: TrackListener) {
        trackListeners.remove(listener)
    }

    fun setSprites(glVideoSprites: List<VideoItem>, defaultProjectionName: String?) {
        // An empty list is replaced by one default item through recursion, so glObjects is never
        // left empty.
        if (glVideoSprites.isEmpty()) {
            setSprites(listOf(VideoItem(name = "default")), "default")
            pendingTrackChange.set(player?.isPrepared == true)
            return
        }

        postToRenderThread {
            Logger2.error(TAG, "setup: " + glVideoSprites.fold("") { acc: String, glVideoSprite: VideoItem ->
                "$acc\n   ${glVideoSprite.name}: ${glVideoSprite.source.toShortString()} >>> ${glVideoSprite.target.toShortString()}"
            }.let { "\n[$it\n]" })
        }
        // The objects are rebuilt only when the list differs from the current one by equality;
        // passing an equal list keeps the existing objects and their current sources.
        if (glVideoSprites != initialGlVideoSprites) {
            initialGlVideoSprites = glVideoSprites
            glObjects.clear()
            glObjects.addAll(initialGlVideoSprites.map {
                it.copy()
            })
            this.defaultProjectionName = defaultProjectionName
                ?: initialGlVideoSprites.first().name
        }
        // Asks the next applyPendingTrack call to relayout for the current track, but only if the
        // player is already prepared.
        pendingTrackChange.set(player?.isPrepared == true)
        player?.setFrameMetadataListener(this)
        refreshGlObjects()
    }

    override fun onEvent(presentationTimeNs: Long, trackId: String) {
        // Only frames that addFrame accepts are acted on; the first such frame of the pending
        // track resumes the renderer that onStateChanged paused during buffering.
        if (timeline.addFrame(trackId, presentationTimeNs)) {
            synchronized(lock) {
                if (pendingTrackId.isNotEmpty() && pendingTrackId == trackId) {
                    setRendererPaused(false)
                }
            }
            Logger2.debug(
                TAG,
                "onMultiViewFrameAboutToBeRendered: ${String.format("%.04f", presentationTimeNs / 1000000.0)} " +
                    "(curr=${String.format("%.04f", System.nanoTime() / 1000000.0)}, " +
                    "diff=${String.format("%.04f", (presentationTimeNs - System.nanoTime()) / 1000000.0)}), " +
                    "trackId=$trackId"
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        trackListeners.forEach {
            it.onSurfaceSizeChanged(w, h)
        }
    }

    override fun attachPlayer(player: Player) {
        player.setFrameMetadataListener(this)
        player.addObserver(playerEventHandler)
    }

    override fun applyPendingTrack(): Boolean {
        // If trackChanged is true, the compareAndSet is not evaluated, so a set pendingTrackChange
        // stays set and causes another relayout on a later call.
        if (trackChanged || pendingTrackChange.compareAndSet(true, false)) {
            trackChanged = false
            Logger2.debug(TAG, "stream changed: $currentTrackId")
            applyTrackLayout(currentTrackId)
        }
        return super.applyPendingTrack()
    }

    override fun detachPlayer(player: Player) {
        player.setFrameMetadataListener(null)
        player.removeObserver(playerEventHandler)
    }

    override fun updateCurrentTrack(position: Long) {
        val prevTrackId = currentTrackId
        // A position with no known track keeps the current id, so trackChanged becomes false.
        val nextTrackId = timeline.findTrackAt(position) ?: currentTrackId
        currentTrackId = nextTrackId
        trackChanged = prevTrackId != nextTrackId
    }

    private fun applyTrackLayout(trackId: String) {
        val tempGlObjects = mutableListOf<GlObject>()

        synchronized(lock) {
            // Any missing player, media, track set or matching track ends the method with no
            // layout applied and no listener notified.
            val player = player ?: return
            val media = player.media ?: return
            val multiTrackSet = media.multiTrackSet ?: return
            val multiTracks = multiTrackSet.multiTracks ?: return

            val selectedTrack = multiTracks.firstOrNull {
                it.id == trackId
            } ?: return

            collectActiveGlObjects(tempGlObjects, activeGlObjects)

            val selectedLayout = selectedTrack.layout
            // A track with no layout is shown full screen.
            if (selectedLayout == null) {
                if (fillEmptySegments) {
                    Logger2.warn(TAG, "onTrackChanged(FULL, `$trackId`): Change all `source` to full screen.")

                    for (glObject in tempGlObjects) {
                        glObject.source.set(0f, 0f, 1f, 1f)
                    }
                } else {
                    Logger2.warn(
                        TAG,
                        "onTrackChanged(FULL, `$trackId`): Change the selected `source` to full screen."
                    )

                    for (glObject in tempGlObjects) {
                        if (glObject.name == selectedTrack.id) {
                            glObject.source.set(0f, 0f, 1f, 1f)
                        } else {
                            glObject.source.setEmpty()
                        }
                    }
                }
            } else {
                Logger2.warn(TAG, "onTrackChanged(GRID): Change all `source` to its own area.")
                val boundsFrame = selectedLayout.composingFrame
                // Layout entries are matched to objects by name; entries without a matching object
                // are skipped, and objects with no entry keep their previous source.
                for (innerFrame in selectedLayout.composingLayout) {
                    val index = tempGlObjects.indexOfFirst { it.name == innerFrame.id }
                    if (index < 0) {
                        continue
                    }

                    val zoomRectF = mapFrame(boundsFrame, innerFrame)
                    val glObject = tempGlObjects[index]
                    glObject.source.set(zoomRectF)
                }
            }
        }
        // Listeners are told of the change only after the new layout has been handed over.
        applyLayoutThen(tempGlObjects) {
            dispatchTrackChanged(trackId)
        }
    }

    // The block is not run.
    private fun postToRenderThread(block: () -> Unit) {}

    private fun dispatchTrackChanged(trackId: String) {
        PlayerScheduler.runOnPlayerThread {
            Logger2.warn(TAG, "notifyTrackChanged: $trackId")
            trackListeners.forEach {
                it.onTrackChanged(trackId)
            }
        }
    }

    private inner class PlayerEventHandler : PlayerEventListener {
        override fun onMultiTrackChanged(multiTrack: MultiTrack) {
            synchronized(lock) {
                // Written under lock because onEvent and onStateChanged read this id from other
                // threads.
                pendingTrackId = multiTrack.id
            }
        }

        override fun onPlayStarted() {
            // Registers this view as the frame-metadata listener again each time playback starts.
            player?.setFrameMetadataListener(this@MultiViewVideoView)
        }

        override fun onStateChanged(state: Player.PlayerState) {
            // Pausing happens only while buffering towards a track other than the one shown;
            // onEvent undoes it.
            if (state == Player.PlayerState.BUFFERING) {
                synchronized(lock) {
                    if (pendingTrackId.isNotEmpty() && pendingTrackId != currentTrackId) {
                        setRendererPaused(true)
                    }
                }
            }
        }
    }

    /**
     * onTrackChanged arrives on the player thread, while onSurfaceSizeChanged comes from
     * onSizeChanged.
     */
    interface TrackListener {
        fun onTrackChanged(trackId: String)
        fun onSurfaceSizeChanged(width: Int, height: Int)
    }

    interface MultiViewCallback
}
