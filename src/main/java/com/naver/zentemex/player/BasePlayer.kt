/*
 * Holds the state and registries that Player implementations share: observer, analytics and
 * interceptor collections, the current error and the playback state. Subclasses change state and
 * error through protected setters, which routes state changes into the onStateChanged hook, and
 * they send events to every observer through withListeners. playbackSpeed is computed from the
 * abstract volume, and timeShift and liveEdge both read one private position field.
 */
package com.naver.zentemex.player

import android.content.Context
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.metadata.MetadataLoader
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.utils.asVideoQualities
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdPlayer
import com.naver.zentemex.videoadvertise.AdStateNotifier
import com.naver.zentemex.videoadvertise.StreamDisplayContainer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 플레이어의 공통 상태와 리스너, 인터셉터를 관리하는 기반 클래스입니다.
 */
abstract class BasePlayer : Player {
    override var session: com.naver.zentemex.PlayerEventListener? = null
    override var transition: MediaPlayerControl? = null
    override var playbackListener: FrameSink? = null

    // 볼륨을 0~100 단위의 정수로 읽고 씁니다.
    override var playbackSpeed: Int
        get() = (volume * 100f).toInt()
        set(mode) {
            // For example, writing 50 stores a volume of 0.5, and a volume of 0.333 reads back as
            // 33 because the product is truncated.
            volume = mode / 100.0f
        }

    /**
     * 볼륨을 수정하거나 읽어들입니다.
     */
    abstract override var volume: Float

    override var liveProvider: LiveProvider? = null
    /**
     * Returns whatever timeShift last stored, so it is -1 until timeShift is assigned.
     */
    override val liveEdge: Long
        get() = position

    override var liveStatus: LiveStatus? = null
        protected set

    private var position = -1L
    override var timeShift: Long
        get() = position
        set(timeShift) {
            position = timeShift
        }

    override var metadata: MetadataLoader? = null
    override var audioFocusHandler: PlayerCapabilities? = null
    override var playbackParams: PlaybackParams? = null

    /**
     * Read once, when the object is constructed, so Player.player must be usable before any
     * subclass is created.
     */
    override val context: Context = Player.player.context

    override var state: Player.PlayerState = Player.PlayerState.IDLE
        protected set(value) {
            val oldState = field
            // The hook runs only on a real change, so assigning the same state twice calls it
            // once, and the field is updated first so that state inside the hook already reads the
            // new value.
            if (oldState != value) {
                field = value
                onStateChanged(value, oldState)
            }
        }

    override val metadataEntries: MutableList<Metadata> = mutableListOf()

    override val items: List<MultiTrack>
        get() = media?.multiTrackSet?.multiTracks ?: emptyList()

    override val qualities: List<VideoQuality>
        get() = videoTrackGroup.firstOrNull()?.asVideoQualities() ?: emptyList()

    override val mediaTexts: List<MediaText>
        get() = media?.mediaTexts ?: emptyList()

    override var adEventListener: AdPlayer? = null

    override var adCallback: AdDisplayContainer? = null
    override var adController: StreamDisplayContainer? = null

    override var adPlan: AdStateNotifier? = null

    override fun sendPrivateEvent(name: String, param: Any?) {
        listeners.onPrivateEvent(name, param)
    }

    private val listeners = PlayerEventListener.EventListenerSet()
    private var metaInfo: PlayerError? = null
    override val extras: MutableMap<String, Any?> = hashMapOf()
    override val error: PlayerError?
        get() = metaInfo

    /**
     * Copy-on-write lists let the interceptors be iterated while others are added or removed,
     * without a ConcurrentModificationException.
     */
    protected val mediaInterceptors = CopyOnWriteArrayList<RecoveryHandler>()
    protected val sourceInterceptors = CopyOnWriteArrayList<RequestInterceptor>()
    /**
     * A set, so adding a listener that is already present returns false and leaves one entry.
     */
    protected val analyticsListeners = CopyOnWriteArraySet<AnalyticsListener>()

    override fun addAnalyticsListener(analyticsListener: AnalyticsListener): Boolean {
        return analyticsListeners.add(analyticsListener)
    }

    override fun removeAnalyticsListener(analyticsListener: AnalyticsListener): Boolean {
        return analyticsListeners.remove(analyticsListener)
    }

    override fun addPlayerListener(interceptor: RecoveryHandler) {
        // Registering the same handler again is ignored, so it is never invoked twice per event.
        if (!mediaInterceptors.contains(interceptor)) {
            mediaInterceptors.add(interceptor)
        }
    }

    override fun removePlayerListener(interceptor: RecoveryHandler) {
        mediaInterceptors.remove(interceptor)
    }

    override fun addListener(interceptor: RequestInterceptor) {
        if (!sourceInterceptors.contains(interceptor)) {
            sourceInterceptors.add(interceptor)
        }
    }

    override fun removeListener(interceptor: RequestInterceptor) {
        sourceInterceptors.remove(interceptor)
    }

    override fun addObserver(listener: PlayerEventListener): Boolean {
        return this.listeners.add(listener)
    }

    override fun removeObserver(listener: PlayerEventListener): Boolean {
        return this.listeners.remove(listener)
    }

    protected fun withListeners(block: PlayerEventListener.() -> Unit) {
        // Runs the block with the listener set as receiver, so one call reaches every registered
        // observer.
        this.listeners.block()
    }

    protected open fun setMetaInfo(exception: PlayerError?) {
        // The stored value is what the public error property returns.
        this.metaInfo = exception
    }

    /**
     * Empty by default; subclasses override it to react to transitions.
     */
    protected open fun onStateChanged(state: Player.PlayerState, previousState: Player.PlayerState) {

    }

}
