/*
 * Splits the analytics stream of one player that plays several media items back to back into
 * separate per-item sessions, each served by its own listener built by the factory. Every callback
 * goes through dispatch, which maps the reported position to an item index using the segment end
 * offsets. When that index changes, dispatch closes the old listener with onReset, preceded by a
 * synthetic FINISHED state when playback naturally advanced. It then opens a new listener and
 * replays the init events that listener missed. Snippets passed on are rewritten by
 * snapshotForIndex so that positions, duration and times are relative to the current item. The
 * seek callbacks maintain pendingSeekCount and crossSegmentSeek, which dispatch reads to decide
 * whether a segment change counts as the previous item finishing.
 */
package com.naver.zentemex.analytics

import android.content.Context
import android.net.Uri
import com.naver.zentemex.Media
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.PlayerEvent
import com.naver.zentemex.player.RecoveryHandler
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdException

/**
 * concatenated media 를 서비스하는 경우 idx 별로 이벤트를 분할해서 서비스하기 위한 Analytics 클래스
 */
class ConcatenatedAnalytics(
    private val context: Context,
    private val media: Media,
    private val analyticsListenerFactory: (Context, Media) -> AnalyticsListener
) : AnalyticsListener {
    /**
     * Falls back to the single media when there is no concatenated list, so index 0 then maps to
     * the media itself.
     */
    private val mediaItems: List<Media> = media.concatenatedMedia ?: listOf(media)
    /**
     * Each entry is the end position, on the whole-media timeline, of the segment with the same
     * index; for example cumulativeStartTimes [0, 60000, 150000] gives [60000, 150000]. It is
     * lazy, so it is computed on first use by indexForTime or dispatch.
     */
    private val offsets: List<Long> by lazy {
        /*
        첫 번째 값을 제거하여 각 segment 의 종료 offset 목록으로 사용한다.
         */
        val cumulativeStartTimes = media.cumulativeStartTimes.toMutableList()
        // With no start times the whole media is one segment that ends at its duration.
        if(cumulativeStartTimes.isEmpty())
            listOf(media.durationInMsec)
        else {
            // apply returns the mutated copy, so the list minus its leading start time becomes the
            // lazy value.
            cumulativeStartTimes.apply {
                removeAt(0)
            }
        }
    }

    /**
     * Number of same-segment seeks started whose onSeekFinished has not arrived yet; while it is
     * positive, a segment change is not treated as the previous item finishing.
     */
    private var pendingSeekCount = 0
    /**
     * Set when a seek starts in a different segment from the current position; the next index
     * change clears it and skips the FINISHED report.
     */
    private var crossSegmentSeek = false
    /**
     * Stays -1 until the first event whose position falls inside the offsets, which is how
     * dispatch tells the first segment from a later switch.
     */
    private var currentIndex = -1
    /**
     * Last snippet actually delivered to a child listener; onTimelineChanged hands it over as the
     * old snippet.
     */
    private var snapshot = EventSnippet()
    /**
     * Listener for currentIndex, replaced by a fresh factory instance on every index change.
     */
    private var currentListener: AnalyticsListener? = null
    /**
     * Session start of the current segment: the player's startTimeMs for the first segment, the
     * wall clock for later ones.
     */
    private var sessionStartMs: Long = 0
    /**
     * Value of watchingTimeMs at the last segment switch, subtracted in snapshotForIndex so each
     * segment's watching time starts from zero.
     */
    private var baseWatchingTimeMs: Long = 0
    /**
     * Value of realTimeMs at the last segment switch, subtracted the same way for load time.
     */
    private var baseLoadTimeMs: Long = 0
    /**
     * Position inside the current segment where it began playing, reported to children as
     * initialPosition.
     */
    private var segmentStartPositionMs: Long = 0

    /**
     * Ignored here because dispatch sends its own per-segment snapshot to the child listener
     * before each event.
     */
    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {}

    /**
     * Callbacks with extra arguments pass an event object as the block instead of a lambda;
     * dispatch only invokes it with the child listener and the rebased snippet.
     */
    override fun onInit(eventSnippet: EventSnippet, player: Player) {
        dispatch(eventSnippet, false, InitWithFormatEvent(player))
    }

    override fun onInit(eventSnippet: EventSnippet) {
        dispatch(eventSnippet, false) { listener, snapshot ->
            listener.onInit(snapshot)
        }
    }

    // segment 전환 시의 onReset 은 dispatch 내부에서 이전 listener 에 직접 전달한다.
    override fun onReset(eventSnippet: EventSnippet) {
    }

    /**
     * Clearing the seek state first means a seek that never finished cannot suppress a later
     * FINISHED report. Passing true for changeIndexFirst means a segment switch caused by the
     * reset skips the synthetic init sequence.
     */
    override fun onReset(eventSnippet: EventSnippet, sameItem: Boolean) {
        pendingSeekCount = 0
        crossSegmentSeek = false
        dispatch(eventSnippet, true, ResetEvent(sameItem))
    }

    /**
     * Also passes changeIndexFirst true, so a release that lands on a new segment opens its
     * listener without replaying init events.
     */
    override fun onRelease(eventSnippet: EventSnippet) {
        dispatch(eventSnippet, true) { listener, snapshot ->
            listener.onRelease(snapshot)
        }
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        dispatch(eventSnippet, false, DataLoadStartedEvent(uri))
    }

    override fun onDataLoadCompleted(
        eventSnippet: EventSnippet,
        uri: Uri,
        live: Boolean,
        start: Long,
        end: Long,
        bytes: Long
    ) {
        dispatch(eventSnippet, false, DataLoadCompletedEvent(uri, live, start, end, bytes))
    }

    override fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) {
        dispatch(eventSnippet, false, ManifestChangedNotifier(uri, manifest))
    }

    override fun onDownstreamChanged(
        eventSnippet: EventSnippet,
        track: Quality,
        start: Long,
        end: Long
    ) {
        dispatch(eventSnippet, false, DownstreamChangedEvent(track, start, end))
    }

    override fun onLoadError(eventSnippet: EventSnippet, error: PlayerError?) {
        dispatch(eventSnippet, false, LoadErrorNotifier(error))
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, newDuration: Long) {
        dispatch(eventSnippet, false, ClippingLoadedEvent(newDuration))
    }

    override fun onTimelineChanged(
        oldEventSnippet: EventSnippet,
        newEventSnippet: EventSnippet
    ) {
        // this.snapshot is read inside the block before dispatch replaces it, so the child gets
        // the last snippet it was sent as the old one; oldEventSnippet itself is not passed on.
        dispatch(newEventSnippet) { listener, snapshot ->
            listener.onTimelineChanged(this.snapshot, snapshot)
        }
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onRenderedFirstFrame(snapshot)
        }
    }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onScaleBiasChanged(snapshot)
        }
    }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onVideoSizeChanged(snapshot)
        }
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onViewportSizeChanged(snapshot)
        }
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onScreenModeChanged(snapshot)
        }
    }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onPlaybackSpeedChanged(snapshot)
        }
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onPlayModeChanged(snapshot)
        }
    }

    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onViewModeChanged(snapshot)
        }
    }

    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: Player.PlayerState,
        error: PlayerError?
    ) {
        dispatch(eventSnippet, false, PlayerStateChangedEvent(state, error))
    }

    override fun onPlayerError(eventSnippet: EventSnippet, error: PlayerError?) {
        dispatch(eventSnippet, false, PlayerErrorEvent(error))
    }

    override fun onForeground(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onForeground(snapshot)
        }
    }

    override fun onBackground(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onBackground(snapshot)
        }
    }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onCurrentPageChanged(snapshot)
        }
    }

    override fun onMediaTextChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onMediaTextChanged(snapshot)
        }
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, buffering: Boolean) {
        dispatch(eventSnippet, false, BufferingStartedNotifier(buffering))
    }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, buffering: Boolean) {
        dispatch(eventSnippet, false, BufferingCompletedNotifier(buffering))
    }

    override fun onBufferingError(eventSnippet: EventSnippet, buffering: Boolean, error: PlayerError?) {
        dispatch(eventSnippet, false, BufferingErrorNotifier(buffering, error))
    }

    /**
     * Unlike the three-argument variant, this one neither counts a pending seek nor marks a
     * cross-segment seek; it only forwards or drops.
     */
    override fun onSeekStarted(eventSnippet: EventSnippet, startPositionMs: Long) {
        // 시작 위치와 현재 위치가 서로 다른 segment 에 속하면 무시한다.
        if (indexForPosition(eventSnippet) != indexForTime(startPositionMs))
            return
        dispatch(eventSnippet, false, SeekStartedCallback(startPositionMs))
    }

    /**
     * Seeks whose start and current position fall in different segments are not forwarded; the
     * flag stops the resulting segment change from being reported as the old item finishing.
     */
    override fun onSeekStarted(eventSnippet: EventSnippet, startPositionMs: Long, duration: Long) {
        if (indexForPosition(eventSnippet) != indexForTime(startPositionMs)) {
            crossSegmentSeek = true
            return
        }

        // 이전 세그먼트의 마지막 위치
        val prevOffset = if (currentIndex == 0) 0L else offsets.getOrNull(currentIndex - 1) ?: 0L
        // Counted only for forwarded same-segment seeks, so onSeekFinished forwards as many
        // finishes as starts were forwarded.
        pendingSeekCount += 1
        // prevOffset is the end of the segment before currentIndex, taken before dispatch may
        // change the index; with offsets [60000, 150000] and currentIndex 1 it is 60000, and with
        // currentIndex -1, getOrNull(-2) is null so it is 0.
        dispatch(eventSnippet, false, SeekStartedNotifier(startPositionMs, prevOffset, duration))
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, seekTimeMs: Long) {
        // Drops finishes without a matching forwarded start, such as the end of a cross-segment
        // seek, which keeps the count from going negative.
        if (pendingSeekCount <= 0) {
            return
        }
        pendingSeekCount -= 1
        dispatch(eventSnippet, false, SeekFinishedEvent(seekTimeMs))
    }

    override fun onUserInteraction(eventSnippet: EventSnippet, action: String) {
        dispatch(eventSnippet, false, UserInteractionNotifier(action))
    }

    override fun onUndeliveredAnalyticsEvent(eventSnippet: EventSnippet, event: PlayerEvent) {
        dispatch(eventSnippet, false, UndeliveredAnalyticsEventNotifier(event))
    }

    override fun onAudioTrackChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onAudioTrackChanged(snapshot)
        }
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onVideoTrackChanged(snapshot)
        }
    }

    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onVolumeChanged(snapshot)
        }
    }

    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onOrientationChanged(snapshot)
        }
    }

    override fun onBatteryChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onBatteryChanged(snapshot)
        }
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onPowerConnectivityChanged(snapshot)
        }
    }

    override fun onAdError(eventSnippet: EventSnippet, adError: AdException) {
        dispatch(eventSnippet, false, AdErrorNotifier(adError))
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        dispatch(eventSnippet, false, AdEventNotifier(adEvent))
    }

    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        dispatch(eventSnippet, false, LiveMetadataChangedCallback(metadata))
    }

    override fun onMultiTrackChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onMultiTrackChanged(snapshot)
        }
    }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onQualityChangeCompleted(snapshot)
        }
    }

    override fun onQualityChangeError(eventSnippet: EventSnippet, error: PlayerError?) {
        dispatch(eventSnippet, false, QualityChangeErrorEvent(error))
    }

    override fun onQualityChangeStarted(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onQualityChangeStarted(snapshot)
        }
    }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onLiveStatusChanged(snapshot)
        }
    }

    override fun onPumpingDetected(eventSnippet: EventSnippet, timeToLiveWindowMs: Long, pumpingLevel: Float) {
        dispatch(eventSnippet, false, PumpingDetectedEvent(timeToLiveWindowMs, pumpingLevel))
    }

    override fun onLoudnessMeasured(
        eventSnippet: EventSnippet,
        integratedLufs: Float,
        truePeakDbtp: Float,
        loudnessRange: Float
    ) {
        dispatch(eventSnippet, false, LoudnessMeasuredNotifier(integratedLufs, truePeakDbtp, loudnessRange))
    }

    override fun onNormalizerConfigured(
        eventSnippet: EventSnippet,
        mode: AudioNormalizeParams.NormalizerMode,
        targetLufs: Float
    ) {
        dispatch(eventSnippet, false, NormalizerConfiguredNotifier(mode, targetLufs))
    }

    override fun onDecoderInitialized(
        eventSnippet: EventSnippet,
        trackType: Int,
        decoderName: String,
        initializedTimestampMs: Long
    ) {
        dispatch(eventSnippet, false, DecoderInitializedEvent(trackType, decoderName, initializedTimestampMs))
    }

    override fun onDecoderInputFormatChanged(
        eventSnippet: EventSnippet,
        track: Quality
    ) {
        dispatch(eventSnippet, false, DecoderInputFormatChangedEvent(track))
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bandwidthEstimate: Long) {
        dispatch(eventSnippet, false, BandwidthEstimateNotifier(bandwidthEstimate))
    }

    override fun onBandwidthThresholdChanged(
        eventSnippet: EventSnippet,
        bandwidthEstimate: Long,
        lowThreshold: Long,
        highThreshold: Long
    ) {
        dispatch(
            eventSnippet,
            false,
            BandwidthThresholdChangedNotifier(bandwidthEstimate, lowThreshold, highThreshold)
        )
    }

    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, count: Int, elapsedMs: Long) {
        dispatch(eventSnippet, false, DroppedVideoFramesEvent(count, elapsedMs))
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onProgress(snapshot)
        }
    }

    override fun onLiveTimeUpdated(eventSnippet: EventSnippet, currentTimeMs: Long, playTimeMs: Long) {
        dispatch(eventSnippet, false, LiveTimeUpdatedNotifier(currentTimeMs, playTimeMs))
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        dispatch(eventSnippet) { listener, snapshot ->
            listener.onDisplayModeChanged(snapshot)
        }
    }

    override fun onInterceptError(eventSnippet: EventSnippet, error: Throwable, retriedCount: Int, delay: Long, interceptor: RecoveryHandler) {
        dispatch(eventSnippet, false, InterceptErrorEvent(error, retriedCount, delay, interceptor))
    }

    override fun onErrorRecovered(eventSnippet: EventSnippet, error: Throwable, retriedCount: Int, delay: Long, interceptor: RecoveryHandler) {
        dispatch(eventSnippet, false, ErrorRecoveredEvent(error, retriedCount, delay, interceptor))
    }

    /**
     * 현재 snapshot 으로부터의 상태 차이를 이용해 snippet 을 만든뒤 해당 position 의 index 에 콜을 전달한다.
     */
    private fun dispatch(
        eventSnippet: EventSnippet,
        changeIndexFirst: Boolean = false,
        block: (AnalyticsListener, EventSnippet) -> Unit
    ) {
        val index = indexForPosition(eventSnippet)
        // Positions past the last offset give index -1, and such events are dropped without
        // touching any state.
        if (index < 0) {
            return
        }
        val previousIndex = currentIndex
        var sendInitWithSeek = false
        // A new index ends the previous segment's session and creates a new listener; on the first
        // event previousIndex is -1, so only the new listener is set up.
        if (index != previousIndex) {
            currentIndex = index

            // Used only in the log line below.
            val prevEndOffset = if (currentIndex == 0) 0L else offsets[currentIndex - 1]

            currentListener?.takeIf { previousIndex >= 0}?.let { listener ->
                var prevIndexSnippet = snapshotForIndex(eventSnippet, previousIndex)
                // Moving forward exactly one segment with no seek in flight is a natural advance,
                // so the old listener first gets a FINISHED state change; backward moves, skips
                // and seeks only get onReset.
                if (pendingSeekCount == 0 && !crossSegmentSeek && previousIndex == currentIndex - 1) {
                    prevIndexSnippet = prevIndexSnippet.copy(playerState = Player.PlayerState.FINISHED)
                    listener.onPlayerStateChanged(
                        prevIndexSnippet,
                        Player.PlayerState.FINISHED,
                        null
                    )
                }
                // prevIndexSnippet is rebased onto the old index, so its position is clamped to
                // that segment's duration.
                listener.onReset(prevIndexSnippet)
            }
            // The cross-segment seek has now produced its segment change, so the flag is spent.
            crossSegmentSeek = false
            // For a later segment the start is the offset into it; position 61500 with offsets
            // [60000, 150000] moving to index 1 gives 1500. The first event and index 0 take the
            // player's initialPosition instead.
            segmentStartPositionMs = if (previousIndex >= 0 && currentIndex != 0)
                eventSnippet.currentPositionMs - offsets[currentIndex - 1]
            else
                eventSnippet.initialPosition
            sessionStartMs = if (previousIndex < 0) eventSnippet.startTimeMs else System.currentTimeMillis()
            Logger2.info(
                TAG,
                "index=#$currentIndex (previous=${previousIndex}) ${prevEndOffset}~${offsets[currentIndex]}/${mediaItems[currentIndex].durationInMsec}, ${mediaItems[currentIndex].mediaMeta.title}"
            )
            // After this the old listener receives no further events.
            currentListener = analyticsListenerFactory.invoke(context, mediaItems[currentIndex])
            // Rebase points for snapshotForIndex, so realTimeMs and watchingTimeMs of the new
            // segment start at 0.
            baseLoadTimeMs = eventSnippet.realTimeMs
            baseWatchingTimeMs = eventSnippet.watchingTimeMs
            // The synthetic init sequence runs only when switching away from an existing segment
            // through an ordinary event; the first segment and reset or release switches get none.
            sendInitWithSeek = !(previousIndex == -1 || changeIndexFirst)
        }

        // snapshot 정보 선처리
        val indexSnippet = snapshotForIndex(eventSnippet, currentIndex)

        // listener event dispatch
        currentListener?.let { listener ->
            // listener event dispatch - 선처리
            listener.onUpdateSnapshot(indexSnippet)
            // Replays the lifecycle the new listener missed, in order: init in LOADING, LOADED,
            // the actual state if different, then first frame. All of these arrive before the
            // event that caused the switch.
            if (sendInitWithSeek) {
                listener.onInit(
                    indexSnippet.copy(
                        playerState = Player.PlayerState.LOADING
                    )
                )
                listener.onPlayerStateChanged(
                    indexSnippet.copy(
                        playerState = Player.PlayerState.LOADED
                    ),
                    Player.PlayerState.LOADED,
                    null
                )
                // Avoids sending LOADED twice when the player is already in that state.
                if(indexSnippet.playerState != Player.PlayerState.LOADED)
                    listener.onPlayerStateChanged(indexSnippet, indexSnippet.playerState, null)
                listener.onRenderedFirstFrame(indexSnippet)
            }

            // listener event dispatch
            block(listener, indexSnippet)
        }

        // 실제 날렸던 최신 스냅샷 기록
        snapshot = indexSnippet
    }

    /**
     * Rebases a whole-timeline snippet onto one segment. With offsets [60000, 150000], index 1 and
     * duration 90000, currentPositionMs 75000 becomes 15000, bufferedPositionMs 170000 becomes
     * 110000 and is clamped to 90000, and 50000 clamps to 0. initialPosition, startTimeMs and the
     * time bases come from fields, not from index, so the previous-index snippet in dispatch still
     * carries the old session's values.
     */
    private fun snapshotForIndex(eventSnippet: EventSnippet, index: Int): EventSnippet {
        val startTimeMs = if(index == 0) 0L else offsets[index - 1]
        val duration = mediaItems[index].durationInMsec
        return eventSnippet.copy(
            initialPosition = segmentStartPositionMs,
            startTimeMs = sessionStartMs,
            // baseLoadTimeMs, baseWatchingTimeMs 로 segment 세션 기준 오프셋을 맞춘다.
            realTimeMs = eventSnippet.realTimeMs - baseLoadTimeMs,
            watchingTimeMs = eventSnippet.watchingTimeMs - baseWatchingTimeMs,
            durationMs = duration,
            // 플레이 위치도 클리핑 처리한다.
            currentPositionMs = (eventSnippet.currentPositionMs - startTimeMs)
                .coerceAtLeast(0L)
                .coerceAtMost(duration),
            bufferedPositionMs = (eventSnippet.bufferedPositionMs - startTimeMs)
                .coerceAtLeast(0L)
                .coerceAtMost(duration),
            originalMedia = mediaItems[index]
        )
    }

    /**
     * Linear scan returning the first segment whose end offset is at or after timeMs, so a
     * boundary belongs to the earlier segment: with offsets [60000, 150000], 60000 gives 0, 60001
     * gives 1 and 150001 gives -1.
     */
    private fun indexForTime(timeMs: Long): Int {
        offsets.forEachIndexed { index, offset ->
            if (timeMs <= offset) {
                return index
            }
        }
        return -1
    }

    /**
     * Uses the snippet's whole-timeline position, before any per-segment rebasing.
     */
    private fun indexForPosition(eventSnippet: EventSnippet): Int {
        return indexForTime(eventSnippet.currentPositionMs)
    }

    companion object {
        private const val TAG = "ConcatenatedAnalytics"

        /**
         * One-line summary of a snippet's state and timing fields for logging.
         */
        fun describe(snapshot: EventSnippet): String {
            val state = snapshot.playerState
            return "state=$state, initialPosition:${snapshot.initialPosition}, startTimeMs=${snapshot.startTimeMs}, watchingTimeMs=${snapshot.watchingTimeMs}, durationMs=${snapshot.durationMs}, currentPositionMs=${snapshot.currentPositionMs} "
        }
    }
}
