package com.naver.zentemex.player

import android.os.Handler
import android.os.Looper
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.videoadvertise.AdEvent
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.JvmOverloads

interface PlayerEventListener {

    fun onPrivateEvent(action: String, data: Any?) {}

    /**
     * @param e [PlayerError]
     */
    fun onError(e: PlayerError) {}

    /**
     * 미디어가 load되었을때 호출된다.
     */
    fun onLoaded() {}

    /**
     * 미디어가 load된 후 첫 비디오 프레임이 렌더링될때 호출된다.
     */
    fun onRenderedFirstFrame() {}

    fun onPlayStarted() {}

    fun onDimensionChanged(dimension: MediaDimension) {}

    /**
     * 제공된 미디어 파일의 해상도 정보를 전달한다.
     *
     * @param width 비디오 가로 길이
     * @param height 비디오 세로 길이
     * @param rotation 회전 각도
     * @param pixelRatio 비디오 픽셀 비율
     */
    fun onVideoSizeChanged(width: Int, height: Int, rotation: Int, pixelRatio: Float) {}

    /**
     * state가 변경되었을 때 호출된다.
     *
     * @param state 변경된 [PlayerState]
     */
    fun onStateChanged(state: PlayerState) {}

    /**
     * play, pause 등의 상태에 따른 player controller의 갱신이 필요한 시점에 호출된다.
     *
     * @param hasChanged timeline 변경 여부
     */
    fun onTimelineChanged(hasChanged: Boolean) {}

    /**
     * 현재 파일의 재생 진행 정도를 전달한다.
     *
     * @param position 재생 위치 (ms)
     */
    fun onProgress(position: Long, contentPosition: Long, bufferedPosition: Long) {}

    /**
     * 탐색 시작 시 호출된다.
     *
     * @param targetPosition  탐색 위치 (ms)
     * @param isSeekByUser    사용자 탐색 여부
     */
    @Deprecated(message = "Deprecated since 2.26.x", replaceWith = ReplaceWith("fun onSeekStarted(targetPosition: Long, currentPosition: Long, isSeekByUser: Boolean)"))
    fun onSeekStarted(targetPosition: Long, isSeekByUser: Boolean) {}

    fun onSeekStarted(targetPosition: Long, currentPosition: Long, isSeekByUser: Boolean) {}

    /**
     * 탐색이 종료되었을때 호출된다.
     *
     * @param position      탐색 결과 위치 (ms)
     * @param isSeekByUser  사용자 탐색 여부
     */
    fun onSeekFinished(position: Long, isSeekByUser: Boolean) {}

    fun onMediaTextChanged(mediaText: MediaText?) {}

    fun onCueText(text: String) {}

    /**
     * 오디오 포커스 포커스가 변화되었을때 호출된다.
     *
     * @param focusChange 변경된 포커스 정보
     */
    fun onAudioFocusChange(focusChange: Int) {}

    /**
     * 오디오 세션 id를 전달한다.
     *
     * @param sessionId 오디오 세션 id
     */
    fun onAudioSessionId(sessionId: Int) {}

    /**
     * 제공된 미디어 파일의 가변 품질 형태의 편성 정보를 전달한다.
     *
     * @param multiTrack 선택가능한 품질 정보들
     */
    fun onMultiTrackChanged(multiTrack: MultiTrack) {}

    /**
     * @param videoQuality 변경된 품질 정보
     */
    @Deprecated(message = "use [onVideoTrackChanged]")
    fun onVideoQualityChanged(videoQuality: VideoQuality) {}

    /**
     * 비디오 화질이 변경되었을 때 호출된다.
     *
     * @param videoTrack 변경된 품질 정보
     */
    fun onVideoTrackChanged(videoTrack: VideoTrack) {}

    /**
     * @param audioTrack 변경된 품질 정보
     */
    fun onAudioTrackChanged(audioTrack: AudioQuality) {}

    /**
     * Internal metadata가 변경되었을 때 호출된다.
     *
     * @param metadata 변경된 metadata
     */
    fun onMetadataChanged(metadata: List<Metadata>) {}

    /**
     * 재생속도가 변경 되었을 때 호출된다.
     *
     * @param playbackSpeed 변경된 재생속도
     */
    fun onPlaybackSpeedChanged(playbackSpeed: Int) {}

    /**
     * 재생 파라미터가 변경 되었을 때 호출된다.
     *
     * @param params playbackParams
     * @param previousParams previous playbackParams
     */
    fun onPlaybackParamsChanged(params: PlaybackParams, previousParams: PlaybackParams) {}

    fun onLiveLatencyChanged(liveLatencyMode: LatencyMode, hint: String = "") {}

    /**
     * 라이브 상태가 변경되었을때 호출된다.
     *
     * @param status         변경된 라이브 상태
     * @param previousStatus 이전 라이브 상태
     */
    fun onLiveStatusChanged(status: LiveStatus, previousStatus: LiveStatus?) {}

    /**
     * 라이브 Metadata 가 변경되었을때 호출 된다.
     *
     * @param metadata     라이브 Metadata
     */
    fun onLiveMetadataChanged(metadata: Any) {}

    /**
     * 광고 이벤트를 전달한다.
     *
     * @param event 광고 이벤트 데이터
     */
    fun onAdEvent(event: AdEvent) {}

    /**
     * Fans each callback out to all registered listeners. The class is itself a listener, so a
     * player can hold one instance and call it like a single listener. The set keeps insertion
     * order and ignores duplicate listeners.
     */
    class EventListenerSet @JvmOverloads constructor(
        private val loggingEnabled: Boolean = true
    ) : CopyOnWriteArraySet<PlayerEventListener>(), PlayerEventListener {
        /**
         * Holds the start time of the delivery in progress, or 0 when idle.
         */
        private var lastEventTimeMillis: Long = 0L

        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * pendingEvents and currentEvent have no locking. They are consistent only if every
         * dispatch runs on the main thread, the same thread the flush is posted to.
         */
        private val pendingEvents = LinkedList<Pair<String, (PlayerEventListener) -> Unit>>()
        private var currentEvent: String = ""

        private companion object {
            const val TAG = "EventListener"
        }

        /**
         * Delivers one event to every registered listener, in set order. A call made while another
         * event is still being delivered, including one a listener makes from inside its callback,
         * is queued and replayed later instead of nesting inside the current delivery.
         */
        private fun dispatch(
            eventName: String,
            delayed: Boolean = false,
            callback: (PlayerEventListener) -> Unit
        ) {
            // An event arriving while another is being delivered is queued and flushed later
            if (currentEvent.isNotEmpty()) {
                if (loggingEnabled) {
                    Logger2.errorWithThrowable(TAG, "Event delivery is being interrupted. `$eventName` by $currentEvent")
                }
                val now = System.currentTimeMillis()
                // lastEventTimeMillis is set only while a delivery is running, so this measures
                // how long the current delivery has been running. A queued event with more than a
                // second elapsed logs a warning that listeners are blocking.
                if (now - lastEventTimeMillis > 1000L) {
                    Logger2.warnWithThrowable(TAG, "Application might not respond... can't send event `$eventName`")
                }
                // The callback closure holds the event's arguments, so a queued event is replayed
                // with the values it was called with, in arrival order.
                pendingEvents.add(eventName to callback)
                return
            }

            if (loggingEnabled) {
                Logger2.errorWithThrowable(TAG, "Dispatch ${if (delayed) "delayed " else ""} event: $eventName")
            }

            // currentEvent marks delivery as in progress; an empty string means idle. Event names
            // must never be empty, or a delivery in progress would look idle.
            currentEvent = eventName
            lastEventTimeMillis = System.currentTimeMillis()
            // Iterating the copy-on-write set works on a snapshot. A listener added or removed
            // during the loop doesn't change who receives this event.
            try {
                forEach { callback(it) }
            } finally {
                // The reset runs even if a listener throws, so currentEvent never stays set and
                // later events are still delivered.
                currentEvent = ""
                lastEventTimeMillis = 0L
            }
            // The pending queue is flushed on a later main-looper pass, not inline. This lets the
            // outermost delivery unwind first, so listeners are never re-entered from the same
            // stack.
            if (pendingEvents.isNotEmpty()) {
                mainHandler.post {
                    flushPendingEvents()
                }
            }
        }

        /**
         * Replays queued events in the order they arrived. Each replay runs with currentEvent
         * clear, so it is delivered directly. Any event raised during a replay is queued again and
         * handled by another posted flush.
         */
        private fun flushPendingEvents() {
            if (loggingEnabled && pendingEvents.isNotEmpty()) {
                Logger2.errorWithThrowable(TAG, "flush... (size=${pendingEvents.size})")
            }
            // A flush already posted by an earlier delivery may find the queue empty. The loop
            // then does nothing, so more than one posted flush is harmless.
            while (pendingEvents.isNotEmpty()) {
                val first = pendingEvents.poll()
                dispatch(first.first, true, first.second)
            }
        }

        override fun onAdEvent(event: AdEvent) {
            dispatch("onAdEvent") {
                it.onAdEvent(event)
            }
        }

        override fun onAudioFocusChange(focusChange: Int) {
            dispatch("onAudioFocusChange") {
                it.onAudioFocusChange(focusChange)
            }
        }

        override fun onAudioSessionId(sessionId: Int) {
            dispatch("onAudioSessionId") {
                it.onAudioSessionId(sessionId)
            }
        }

        override fun onAudioTrackChanged(audioTrack: AudioQuality) {
            dispatch("onAudioTrackChanged") {
                it.onAudioTrackChanged(audioTrack)
            }
        }

        override fun onCueText(text: String) {
            dispatch("onCueText") {
                it.onCueText(text)
            }
        }

        override fun onDimensionChanged(dimension: MediaDimension) {
            dispatch("onDimensionChanged") {
                it.onDimensionChanged(dimension)
            }
        }

        override fun onError(e: PlayerError) {
            dispatch("onError") {
                it.onError(e)
            }
        }

        /**
         * The default value of hint comes from the interface declaration; an override can't
         * redeclare it.
         */
        override fun onLiveLatencyChanged(liveLatencyMode: LatencyMode, hint: String) {
            dispatch("onLiveLatencyChanged") {
                it.onLiveLatencyChanged(liveLatencyMode, hint)
            }
        }

        override fun onLiveMetadataChanged(metadata: Any) {
            dispatch("onLiveMetadataChanged") {
                it.onLiveMetadataChanged(metadata)
            }
        }

        override fun onLiveStatusChanged(status: LiveStatus, previousStatus: LiveStatus?) {
            dispatch("onLiveStatusChanged") {
                it.onLiveStatusChanged(status, previousStatus)
            }
        }

        override fun onLoaded() {
            dispatch("onLoaded") {
                it.onLoaded()
            }
        }

        override fun onMediaTextChanged(mediaText: MediaText?) {
            dispatch("onMediaTextChanged") {
                it.onMediaTextChanged(mediaText)
            }
        }

        override fun onMetadataChanged(metadata: List<Metadata>) {
            dispatch("onMetadataChanged") {
                it.onMetadataChanged(metadata)
            }
        }

        override fun onMultiTrackChanged(multiTrack: MultiTrack) {
            dispatch("onMultiTrackChanged") {
                it.onMultiTrackChanged(multiTrack)
            }
        }

        override fun onPlayStarted() {
            dispatch("onPlayStarted") {
                it.onPlayStarted()
            }
        }

        override fun onPlaybackParamsChanged(params: PlaybackParams, previousParams: PlaybackParams) {
            dispatch("onPlaybackParamsChanged") {
                it.onPlaybackParamsChanged(params, previousParams)
            }
        }

        override fun onPlaybackSpeedChanged(playbackSpeed: Int) {
            dispatch("onPlaybackSpeedChanged") {
                it.onPlaybackSpeedChanged(playbackSpeed)
            }
        }

        override fun onPrivateEvent(action: String, data: Any?) {
            dispatch("onPrivateEvent") {
                it.onPrivateEvent(action, data)
            }
        }

        override fun onProgress(position: Long, contentPosition: Long, bufferedPosition: Long) {
            dispatch("onProgress") {
                it.onProgress(position, contentPosition, bufferedPosition)
            }
        }

        override fun onRenderedFirstFrame() {
            dispatch("onRenderedFirstFrame") {
                it.onRenderedFirstFrame()
            }
        }

        override fun onSeekFinished(position: Long, isSeekByUser: Boolean) {
            dispatch("onSeekFinished") {
                it.onSeekFinished(position, isSeekByUser)
            }
        }

        /**
         * Each overload forwards only to the same overload on the listeners. A listener that
         * overrides just one of them receives only the events dispatched through that one.
         */
        override fun onSeekStarted(targetPosition: Long, isSeekByUser: Boolean) {
            // The trailing "!" keeps the log name of the deprecated two-argument overload separate
            // from the three-argument one.
            dispatch("onSeekStarted!") {
                it.onSeekStarted(targetPosition, isSeekByUser)
            }
        }

        override fun onSeekStarted(targetPosition: Long, currentPosition: Long, isSeekByUser: Boolean) {
            dispatch("onSeekStarted") {
                it.onSeekStarted(targetPosition, currentPosition, isSeekByUser)
            }
        }

        override fun onStateChanged(state: PlayerState) {
            dispatch("onStateChanged") {
                it.onStateChanged(state)
            }
        }

        override fun onTimelineChanged(hasChanged: Boolean) {
            dispatch("onTimelineChanged") {
                it.onTimelineChanged(hasChanged)
            }
        }

        override fun onVideoQualityChanged(videoQuality: VideoQuality) {
            dispatch("onVideoQualityChanged") {
                it.onVideoQualityChanged(videoQuality)
            }
        }

        override fun onVideoSizeChanged(width: Int, height: Int, rotation: Int, pixelRatio: Float) {
            dispatch("onVideoSizeChanged") {
                it.onVideoSizeChanged(width, height, rotation, pixelRatio)
            }
        }

        override fun onVideoTrackChanged(videoTrack: VideoTrack) {
            dispatch("onVideoTrackChanged") {
                it.onVideoTrackChanged(videoTrack)
            }
        }

        /**
         * @return current size
         */
        override val size get() = super.size

        /**
         * @param element listener to check
         * @return `true` if has [element]
         */
        override fun contains(element: PlayerEventListener): Boolean {
            // Membership is checked with the listener's equals, as in CopyOnWriteArraySet.
            return super.contains(element)
        }

        /**
         * @param element need to be removed.
         * @return `true` if removed
         */
        override fun remove(element: PlayerEventListener): Boolean {
            // Removing a listener takes effect for the next delivery; a delivery already iterating
            // still reaches it.
            return super.remove(element)
        }

        /**
         * Removes pending callbacks from the main handler.
         */
        fun release() {
            // Drops any posted flush that hasn't run yet. Events still in pendingEvents stay
            // queued and are sent only after a later dispatch posts a new flush.
            mainHandler.removeCallbacksAndMessages(null)
        }
    }
}
