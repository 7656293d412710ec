/*
 * Sends ad tracking URLs as HTTP GET requests in response to player analytics callbacks. onInit
 * clears old state and splits the media's tracking list three ways. Event trackings are grouped by
 * type and fired on first frame, error or finish. Percentile trackings fire once the playback
 * position reaches them. Elapsed-time progress trackings go into an offset-sorted queue and fire
 * one per progress callback as watching time passes them. Requests run via subscribeOnIo and are
 * held in a CompositeDisposable that release clears.
 */
package com.naver.zentemex.analytics.trackings

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.naver.zentemex.MediaTracking
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.api.Http
import com.naver.zentemex.api.httpGet
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.utils.subscribeOnIo
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentLinkedQueue
import io.reactivex.functions.Consumer
import com.naver.zentemex.api.HttpResponse
import com.naver.zentemex.logger.Logger2

/**
 * 광고 트래킹 처리를 위한 애널리틱스
 *
 * 정의
 * - [percentileTrackings]: 재생 위치 기준으로 전송하는 트래킹
 * - [trackingQueue]: 누적 시청 시간 기준으로 전송하는 트래킹 큐. 전송 후 큐에서 제거
 * - [trackingsByType]: 이벤트 타입별 트래킹
 * - [disposables]: 내부에서 호출하는 http call 정리
 * - [watchingTimeOffset]: [onProgress]의 시청 시간에 더하는 오프셋
 *
 */
class OutStreamAdAnalytics(private val watchingTimeOffset: Long = 0L) : AnalyticsListener {

    private object PercentileEventFilter : (MediaTracking) -> Boolean {
        override fun invoke(mediaTracking: MediaTracking): Boolean {
            return mediaTracking.event == TrackingType.PERCENTILE
        }
    }

    private object TrackingMapper : (MediaTracking) -> Tracking {
        override fun invoke(mediaTracking: MediaTracking): Tracking {
            return mediaTracking.toTracking()
        }
    }

    private object NonExcludedEventFilter : (MediaTracking) -> Boolean {
        override fun invoke(mediaTracking: MediaTracking): Boolean {
            // Keeps a tracking only when its event type is absent from OFFSET_TRACKING_TYPES.
            return !OFFSET_TRACKING_TYPES.contains(mediaTracking.event)
        }
    }

    /**
     * Accepts a tracking only when its event is PROGRESS and the host's watchingTimeFilter passes
     * with offsetMs as the threshold, so its offset must lie strictly beyond offsetMs and it must
     * use elapsed time.
     */
    private class ProgressBeyondFilter(
        private val scope: Sequence<*>,
        private val analytics: OutStreamAdAnalytics,
        private val startTimeMs: Long,
        private val offsetMs: Long
    ) : (MediaTracking) -> Boolean {
        override fun invoke(mediaTracking: MediaTracking): Boolean {
            // The lambda is read from the host instance on every call, so the filter follows
            // whatever watchingTimeFilter that instance holds.
            val watchingTimeFilter = analytics.watchingTimeFilter
            return mediaTracking.event == TrackingType.PROGRESS
                    && watchingTimeFilter(mediaTracking, offsetMs)
        }

    }

    private object SendFailureLogger : Consumer<Throwable?> {
        override fun accept(e: Throwable?) {
            Logger2.warnWithThrowable("OutStreamAdAnalytics", "Send Log Failed message : ${e?.message}", e)
        }
    }

    private object SendSuccessLogger : Consumer<HttpResponse> {
        override fun accept(t: HttpResponse) {
            Logger2.info("OutStreamAdAnalytics", "Send Log Success")
        }
    }


    /**
     * Any null along the contentMedia, mediaMeta chain yields false, the same as an explicit false
     * flag.
     */
    private object SnippetFlagPredicate : (EventSnippet) -> Boolean {
        override fun invoke(eventSnippet: EventSnippet): Boolean {
            return eventSnippet.contentMedia?.mediaMeta?.isOutStreamAd == true
        }

    }

    /**
     * The comparison is strict: a tracking whose offsetMs equals the threshold is rejected.
     */
    private object OffsetAfterPredicate : (MediaTracking, Long) -> Boolean {
        override fun invoke(mediaTracking: MediaTracking, offset: Long): Boolean {
            return mediaTracking.offsetMs > offset
        }
    }

    /**
     * Sorts ascending by offsetMs so the head of the progress queue is always the earliest
     * tracking to fire.
     */
    class OffsetComparator : Comparator<MediaTracking> {
        override fun compare(o1: MediaTracking, o2: MediaTracking): Int {
            return compareValues(o1.offsetMs, o2.offsetMs)
        }
    }


    /**
     * These stay null before the first setup and after release; every callback reaches them
     * through ?. and so does nothing in that state.
     */
    private var trackingsByType: Map<TrackingType, List<Tracking>>? = null
    private var trackingQueue: ConcurrentLinkedQueue<Tracking>? = null
    private var percentileTrackings: List<Tracking>? = null
    private val disposables = CompositeDisposable()

    private val renderSkipCondition: (EventSnippet) -> Boolean = {
        SnippetFlagPredicate(it)
    }
    internal val playbackPositionFilter: (MediaTracking, Long) -> Boolean = { tracking, progressDuration ->
        OffsetAfterPredicate(tracking, progressDuration)
    }
    /**
     * For example, with a threshold of 3000, a tracking at 3000 fails, while one at 4000 passes
     * only if its triggerType is ELAPSED_TIME.
     */
    internal val watchingTimeFilter: (MediaTracking, Long) -> Boolean = { tracking, progressDuration ->
        playbackPositionFilter(tracking, progressDuration) && tracking.triggerType == TrackingTimeBase.ELAPSED_TIME
    }

    /**
     * 트래킹 전송 요청 후 호출되는 리스너
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    var onTrackingSent: ((Tracking) -> Unit)? = null

    /**
     * 트래킹 전송
     */
    private fun sendTracking(tracking: Tracking) = tracking.targetUri?.let {
        // onTrackingSent fires once the request is scheduled, not when it answers. sendCount rises
        // whatever the request's outcome. With a null targetUri the whole block is skipped and
        // sendCount stays unchanged.
        sendRequest(it)
        onTrackingSent?.invoke(tracking)
        tracking.sendCount += 1
    }

    private fun release() {
        percentileTrackings = null
        trackingsByType = null
        trackingQueue?.clear()
        trackingQueue = null
        // clear, unlike dispose, cancels pending requests but keeps the container usable for
        // requests added after the next onInit.
        disposables.clear()
    }

    private fun sendRequest(uri: Uri) {
        // An empty URI sends nothing and adds no disposable.
        if (uri == Uri.EMPTY) {
            Logger2.d(TAG, "send : uri is empty")
            return
        }

        val request = uri.httpGet(
            headers = Http.headers(),
            allowCrossProtocolRedirects = true,
            logging = TAG
        ).executeAsSingle()
            .subscribeOnIo()
            .subscribe(
                { Logger2.d(TAG, "send success\nurl : $it") },
                { Logger2.d(TAG, "send failed : $it") }
            )
        // Kept here so release can cancel requests still in flight.
        disposables += request
    }

    /**
     * Every tracking of the type is sent on each call with no sendCount check, so a repeated
     * callback sends them again.
     */
    private fun sendEventTracking(trackingType: TrackingType) {
        // send event tracking
        // impression, start, completed 등 이벤트 트래킹은 해당 메서드 사용
        // trackingsByType으로 구조화 해놓아서 즉시 해당 트래킹 찾을 수 있음
        trackingsByType?.get(trackingType)?.let { trackings ->
            Logger2.info(TAG, "sendEventTracking : trackingEventType = $trackingType")
            trackings.forEach {
                sendTracking(it)
            }
        }
    }

    /**
     * 트래킹 채비
     */
    private fun setup(trackings: List<MediaTracking>, initialPlayPosition: Long, initialWatchingTime: Long = 0L) {
        Logger2.info(TAG, "setup : initialPlayPosition = $initialPlayPosition initialWatchingTime = $initialWatchingTime")
        // Since onInit has already released, a negative value leaves all collections null and
        // nothing is sent until the next onInit.
        if (initialWatchingTime < 0) {
            return
        }
        // Each of the three pipelines below iterates the list again and calls toTracking
        // separately to build its own Tracking values.
        val mediaTrackings = trackings.asSequence()
        val eventTrackings = mediaTrackings
            .filter { it.toTracking().eventType !in OFFSET_TRACKING_TYPES }
            .map { it.toTracking() }
            .groupBy { it.eventType }
        trackingsByType = eventTrackings
        percentileTrackings = mediaTrackings
            .filter { it.toTracking().eventType == TrackingType.PERCENTILE }
            .map {
                val tracking = it.toTracking()
                // 시작 위치 이전의 트래킹은 전송한 것으로 처리
                if (initialPlayPosition > 0) {
                    // With initialPlayPosition 30000, an offset of 25000 gets sendCount 1 and
                    // counts as sent, while 30000 gets 0. At position 0 the sendCount from
                    // toTracking is kept.
                    tracking.sendCount = if (tracking.offset >= initialPlayPosition) 0 else 1
                }
                tracking
            }.toList()
        // The threshold is initialWatchingTime, which is watchingTimeOffset from onInit. With an
        // offset of 5000, a progress tracking at 5000 is dropped and one at 10000 is queued.
        trackingQueue = mediaTrackings
            .filter(ProgressBeyondFilter(mediaTrackings, this, initialPlayPosition, initialWatchingTime))
            .sortedWith(OffsetComparator())
            .mapTo(ConcurrentLinkedQueue(), MediaTracking::toTracking)
    }

    override fun onInit(eventSnippet: EventSnippet) {
        // A null list changes nothing, and an empty one keeps the current trackings; only a
        // non-empty list replaces them.
        if (eventSnippet.contentMedia?.mediaApi?.trackings != null) {
            if (eventSnippet.contentMedia?.mediaApi?.trackings?.isEmpty() == true) {
                // 트래킹 목록이 비어 있으면 기존 트래킹 유지
                return
            }

            // 기존 트래킹 비우고 신규로 세팅
            release()
            // Non-null was checked above; the snippet's initial position sets up the percentile
            // send state.
            setup(
                eventSnippet.contentMedia?.mediaApi?.trackings!!,
                eventSnippet.initialPosition,
                watchingTimeOffset
            )
        }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        // Ad playback does not count toward any tracking here.
        if (eventSnippet.isAdPlaying) return

        // Every unsent percentile at or before the position fires in this one callback, so jumping
        // past several offsets sends them all together.
        percentileTrackings?.forEach {
            // progress 진행마다 현재 퍼센트 트래킹 오프셋 넘어서는지 체크
            if (eventSnippet.currentPositionMsValue >= it.offset && it.sendCount == 0) {
                Logger2.info(TAG, "onProgress : pecentile offset = ${it.offset} currentPosition = ${eventSnippet.currentPositionMsValue}")
                sendTracking(it)
            }
        }

        if (!trackingQueue.isNullOrEmpty()) {
            // Only the head is examined, so at most one progress tracking fires per callback. With
            // offsets 5000 and 10000 and a total of 12000, the first callback sends 5000 and the
            // next sends 10000.
            val tracking = trackingQueue?.peek()!!
            // 누적 시청 시간 + [watchingTimeOffset]
            val totalProgress = eventSnippet.watchingTimeMs + watchingTimeOffset
            if (totalProgress >= tracking.offset) {
                Logger2.info(TAG, "onProgress : progress offset = ${tracking.offset} watchingTime = $totalProgress")
                // send progress2 tracking
                sendTracking(tracking)
                // Polled only after sending, so the next tracking becomes the head for the
                // following callback.
                trackingQueue?.poll()
            }
        }
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        // videoFirst Frame 렌더링.
        if (eventSnippet.isAdPlaying) return
        // render을 skip할 경우, 이벤트 전송 안함.
        if (watchingTimeOffset > 0 && renderSkipCondition(eventSnippet)) return
        // Impression is sent before start. Both are skipped while an ad plays or when a positive
        // offset is combined with the out-stream flag.
        sendEventTracking(TrackingType.IMPRESSION)
        sendEventTracking(TrackingType.START)
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: Player.PlayerState, error: PlayerError?) {
        when (state) {
            // Other states send nothing.
            Player.PlayerState.ERROR -> sendEventTracking(TrackingType.ERROR)
            Player.PlayerState.FINISHED -> {
                // 콘텐츠가 끝났을 경우
                sendEventTracking(TrackingType.COMPLETED)
            }
            else -> {
                // do nothing..
            }
        }
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {
        // 현재시간 이후의 트래킹만 카운트 초기화 한다
        percentileTrackings?.forEach {
            // This uses the snippet's current position rather than the position parameter. After a
            // seek back to 10000, a percentile at 25000 is reset to 0 and fires again when
            // reached.
            if (it.offset < eventSnippet.currentPositionMsValue) {
                it.sendCount = 1
            } else {
                it.sendCount = 0
            }
        }
    }

    override fun onRelease(eventSnippet: EventSnippet) {
        // Drops all trackings and cancels pending requests; a later onInit with trackings sets
        // everything up again.
        release()
    }

    /**
     * REPETITION is in this set, so it is left out of the event map, yet neither the percentile
     * list nor the progress queue selects it; trackings of that type are never sent by this class.
     */
    companion object {
        private const val TAG = "OutStreamAdAnalytics"

        // 오프셋 기준으로 전송하는 트래킹 타입
        internal val OFFSET_TRACKING_TYPES = setOf(TrackingType.PROGRESS, TrackingType.PERCENTILE, TrackingType.REPETITION)
    }
}
