/*
 * Turns player callbacks for one audio playback into numbered quality events and posts them in
 * batches through sendAudioEvent. onInit starts a new session, reads content identifiers from the
 * source's callback data and records PLAY. The state, seek and reset callbacks then add further
 * events, taking positions from latestSnippet. recordEvent queues every event but flushes only on
 * some types, and the sending and sendPending flags make a flush asked for during a request wait
 * for that request's result. When skip or stop detection is on, a PlaybackRecord subscription
 * decides whether onReset records SKIP or STOP.
 */
package com.naver.zentemex.analytics.audio

import com.naver.zentemex.AudioAnalyticsParam
import com.naver.zentemex.AudioPlayRequest
import com.naver.zentemex.AudioPlatformSource
import com.naver.zentemex.ExtendedMediaSource
import com.naver.zentemex.PlaybackRecord
import com.naver.zentemex.analytics.AnalyticsListenerAdapter
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.api.sendAudioEvent
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.nextSource
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.utils.runCatchingOrNull
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * 오디오 관련 이벤트 로그 전송을 위한 [AnalyticsListener] 구현체.
 *
 * 스킵 이벤트를 감지 활성화 및 비활성화 할 수 있습니다.
 * 다음에 재생되는 소스가 [AudioPlatformSource] 또는 [AudioPlayRequest] 인 경우 STOP 이벤트 대신 SKIP 이벤트를 전송합니다.
 *
 * @param useSkipDetection 스킵 이벤트 감지 기능 활성화 여부 (기본값: `false`).
 * 이 값이 `true`로 설정된 경우, [AudioEventAnalytics] 는 표준 STOP 이벤트 대신 SKIP
 * 이벤트를 전송할 수 있습니다.
 *
 * @param useStopDetection STOP 이벤트를 전송하기 전에 다음 콘텐츠를 감지할 수 있는지 여부 (기본값: `false`)
 * 이 값이 `true`로 설정되고 다음 소스가 오디오 소스가 아닌 [ExtendedMediaSource] 가 기록된 경우,
 * 재생 중지 시 [PlaybackRecord.observe] 를 통해 다음 재생되는 콘텐츠를 확인하며,
 * 다음 콘텐츠가 [AudioPlatformSource] 또는 [AudioPlayRequest] 이면 STOP 이벤트를 SKIP 이벤트로 대체해 전송합니다.
 * 4초 안에 다음 콘텐츠가 확인되지 않으면 STOP 이벤트를 전송합니다.
 *
 * @param deviceId 디바이스 ID.
 */
class AudioEventAnalytics constructor(
        private val useSkipDetection: Boolean = false,
        private val useStopDetection: Boolean = false,
        private val deviceId: String = Player.player.storageKey
) : AnalyticsListenerAdapter() {

    companion object {
        private const val TAG = "AudioEventAnalytics"
        /**
         * Z gives an offset such as +0900, which formatTimestamp's first replace turns into +09:00
         * by matching the last four digits.
         */
        private const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        private val DATE_FORMAT = SimpleDateFormat(DATE_PATTERN, Locale.US)

        // 현재 시각을 타임존 오프셋에 콜론이 들어간 형식의 문자열로 만든다
        private fun formatTimestamp(): String = DATE_FORMAT
                .format(Date())
                .replace("(\\d\\d)(\\d\\d)$".toRegex(), "\$1:\$2")
                .replace("(\\d\\d):(\\d\\d):(\\d\\d\\d)".toRegex(), "\$1:\$2.\$3")
    }

    /**
     * label becomes the eventName of each QualityEvent, and recordEvent compares the previous
     * event's name with PLAYING.label.
     */
    enum class EventType(val label: String) {
        PLAY("PLAY"),
        PLAYING("PLAYING"),
        PAUSE("PAUSE"),
        SEEKING("SEEKING"),
        SEEKED("SEEKED"),
        END("END"),
        ERROR("ERROR"),
        SKIP("SKIP"),
        STOP("STOP")
    }

    /**
     * Returned by getSourceKey.
     */
    private val apiName = "AudioMediaApi@Event"

    /**
     * audioId, stage, cpContentId, cpNo, region, partner, playHistoryGroupId and skipPlayHistory
     * are filled from the source's callback data in onInit. buildPayload writes them, with
     * sessionId, into every payload.
     */
    private var audioId: String = ""
    private var sessionId: String = ""
    private var stage: String = ""
    private var cpContentId: String = ""
    private var region: String = ""
    private var partner: String = ""
    private var playHistoryGroupId: String = ""
    private var durationSec = 0.0
    /**
     * Start position in seconds. While it is above 0, the first PLAYING or PAUSE first records a
     * SEEKING and SEEKED pair.
     */
    private var initialSeekPosition = 0.0
    /**
     * Sequence number given to the next QualityEvent. It restarts at 0 in onInit, and a batch that
     * fails and is requeued keeps its numbers.
     */
    private var eventIndex: Int = 0
    private var cpNo: Int = 0
    private var skipPlayHistory: Boolean = false
    /**
     * Set when the next source is an audio source, so that handleStop records SKIP instead of
     * STOP.
     */
    private var skipDetected: Boolean = false
    /**
     * Set when an ExtendedMediaSource's next source is not audio, so that handleStop waits for the
     * next SourceRecord before choosing.
     */
    private var awaitingStopResult: Boolean = false
    /**
     * Once ERROR is recorded, onReset records neither STOP nor SKIP.
     */
    private var errored: Boolean = false
    /**
     * sending is true while a request is outstanding, and sendPending records that another flush
     * was asked for meanwhile, so the result callback flushes once more.
     */
    private var sending = false
    private var sendPending = false

    /**
     * Last event of the latest successful batch in this session, sent as primaryEvent ahead of the
     * new events. It is null until the first success.
     */
    private var lastEvent: QualityEvent? = null
    /**
     * Holds the PlaybackRecord subscription made in onInit, and onReset clears it.
     */
    private val disposables = CompositeDisposable()

    /**
     * The most recent snapshot from any callback, and the source of every event's position.
     */
    private var latestSnippet = EventSnippet()

    /**
     * Events not yet delivered. Every payload carries all of them after lastEvent.
     */
    private val pendingEvents = arrayListOf<QualityEvent>()

    /**
     * Nothing is sent and the queue is kept when sourceUrl is null. Otherwise the queue is
     * copied and cleared, so events recorded while the request is in flight wait for a later send.
     */
    private fun sendPendingEvents() {
        val requestUrl = sourceUrl ?: return
        // The payload must be built before the queue is cleared, because buildPayload reads
        // pendingEvents.
        val requestPayload = buildPayload()
        // Captured so that a response arriving after onInit has started a new session does not set
        // lastEvent for that new session.
        val session = sessionId
        val events = ArrayList(pendingEvents)
        pendingEvents.clear()

        runCatchingOrNull {
            sending = true
            if (Logger2.isEnabled()) Logger2.error(TAG, "`AudioEvent`: $requestPayload")
            sendAudioEvent(
                    cpContentId = cpContentId,
                    audioId = audioId,
                    payload = requestPayload,
                    baseUri = requestUrl,
                    hmac = sourceHmac,
                    extraHeaders = headers ?: mapOf()
            ).subscribe(
                    {
                        // On success, the last event of the batch becomes the previous event of
                        // the next payload of the same session. A flush requested during the
                        // request runs now.
                        sending = false
                        Logger2.error(TAG, "`AudioEvent` success!")
                        if (session == sessionId) lastEvent = events.lastOrNull()

                        if (sendPending) {
                            sendPending = false
                            sendPendingEvents()
                        }

                    },
                    {
                        sending = false
                        // The failed batch goes back to the front, ahead of events recorded during
                        // the request, so a retry keeps eventIndex order.
                        pendingEvents.addAll(0, events)
                        Logger2.warn(TAG, "Failed to send `AudioEvent` $it")

                        // This flush retries the restored batch together with any newer events.
                        if (sendPending) {
                            sendPending = false
                            sendPendingEvents()
                        }
                    }
            )
        }
    }

    private fun buildPayload(): Payload {
        val log = EventLog().apply {
            trackId = sessionId
            channelId = cpContentId
            albumId = audioId
            deviceId = this@AudioEventAnalytics.deviceId
            playTime = durationSec
            stage = this@AudioEventAnalytics.stage
            // A cpNo of 0 or below is sent as null. For example, callback cpNo "abc" becomes 0 in
            // onInit, then null here.
            contentNo = if (cpNo > 0) cpNo else null
            region = this@AudioEventAnalytics.region
            event.primaryEvent = lastEvent
            event.events.addAll(pendingEvents)
            extra = Extra(this@AudioEventAnalytics.partner, playHistoryGroupId, skipPlayHistory)
        }
        return Payload(logs = listOf(log))
    }

    /**
     * PLAYING, END, STOP, ERROR and SKIP flush at once, and PLAY and SEEKED just wait. PAUSE and
     * SEEKING flush only when the latest known event, queued or last sent, is PLAYING. For
     * example, PLAY waits, then PLAYING flushes both, then PAUSE flushes. After that batch
     * succeeds, a SEEKING waits because the latest event is now PAUSE.
     */
    private fun recordEvent(eventType: EventType, time: Double) {
        val sendNow = when (eventType) {
            EventType.PLAYING, EventType.END, EventType.STOP, EventType.ERROR, EventType.SKIP -> true
            EventType.PAUSE, EventType.SEEKING -> {
                val last = pendingEvents.lastOrNull() ?: lastEvent
                last?.eventName == EventType.PLAYING.label
            }
            else -> false
        }
        Logger2.debug(TAG, "send: $eventType #$eventIndex, time=$time, sendNow? $sendNow")
        pendingEvents.add(
                QualityEvent(
                        eventIndex++,
                        formatTimestamp(),
                        eventType.label,
                        time
                )
        )
        if (sendNow) {
            if (sending) {
                // The new event stays queued and goes out in the flush that the running request's
                // callback starts.
                sendPending = true
            } else {
                sendPendingEvents()
            }
        }
    }

    /**
     * Reports the start offset as a seek once playback starts or pauses, with the current position
     * for both events. Zeroing it first makes this happen once per init.
     */
    private fun resetSeekPosition() {
        if (initialSeekPosition > 0.0) {
            initialSeekPosition = 0.0
            recordEvent(EventType.SEEKING, latestSnippet.currentPositionMsValue.toSeconds())
            recordEvent(EventType.SEEKED, latestSnippet.currentPositionMsValue.toSeconds())
        }
    }

    /**
     * Picks the final event. With skipDetected it records SKIP. With awaitingStopResult it waits
     * up to 4 seconds on the main thread for the next SourceRecord, recording SKIP for an audio
     * source and STOP for any other source, a timeout or an error. Otherwise it records STOP at
     * once.
     */
    private fun handleStop() {
        if (skipDetected) {
            recordEvent(EventType.SKIP, latestSnippet.currentPositionMsValue.toSeconds())
        } else if (awaitingStopResult) {
            runCatchingOrNull {
                // Captured now because latestSnippet may change before the next source appears.
                val sendPosition = latestSnippet.currentPositionMsValue.toSeconds()
                PlaybackRecord.observe()
                        .filter { it is PlaybackRecord.SourceRecord }
                        .timeout(4, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .take(1)
                        .subscribe({ record ->
                            if (record is PlaybackRecord.SourceRecord) {
                                val source = record.source
                                if (source is AudioPlatformSource || source is AudioPlayRequest) {
                                    recordEvent(EventType.SKIP, sendPosition)
                                    return@subscribe
                                }
                            }
                            recordEvent(EventType.STOP, sendPosition)
                        }, {
                            recordEvent(EventType.STOP, sendPosition)
                        })
            }
        } else {
            recordEvent(EventType.STOP, latestSnippet.currentPositionMsValue.toSeconds())
        }
    }

    override fun getSourceKey(): String {
        return apiName
    }

    override fun onInit(eventSnippet: EventSnippet) {
        super.onInit(eventSnippet)
        skipDetected = false
        awaitingStopResult = false
        errored = false
        // Forced false so that this session's first flushing event sends at once rather than
        // waiting on an earlier request.
        sending = false
        latestSnippet = eventSnippet
        // Each init starts a new session id with no previous event, and eventIndex restarts at 0
        // below.
        sessionId = UUID.randomUUID().toString()
        lastEvent = null
        // The media duration in seconds, or 0.0 when it is unknown.
        durationSec = eventSnippet.contentMedia?.durationInMsec?.toSeconds() ?: 0.0
        AudioAnalyticsParam.fromMap(source?.callbackData).apply {
            stage = stg
            this@AudioEventAnalytics.audioId = audioId
            this@AudioEventAnalytics.cpContentId = cpContentId
            // A cpNo that is not a number becomes 0.
            this@AudioEventAnalytics.cpNo = cpNo.toIntOrNull() ?: 0
            this@AudioEventAnalytics.region = region
            this@AudioEventAnalytics.partner = partner
            this@AudioEventAnalytics.playHistoryGroupId = playHistoryGroupId
            this@AudioEventAnalytics.skipPlayHistory = skipPlayHistory
        }
        eventIndex = 0

        // An audio source record sets skipDetected only when skip detection is on. An
        // ExtendedMediaSource with a non-audio next source sets awaitingStopResult only when stop
        // detection is on. These flags are only set here and only cleared in onInit.
        if (useSkipDetection || useStopDetection) {
            disposables.add(PlaybackRecord.observe()
                    .subscribe { record ->
                        if (record is PlaybackRecord.SourceRecord) {
                            when (val source = record.source) {
                                is AudioPlatformSource, is AudioPlayRequest -> {
                                    skipDetected = useSkipDetection
                                }
                                is ExtendedMediaSource -> source.nextSource.let { nextSource ->
                                    if (nextSource is AudioPlatformSource || nextSource is AudioPlayRequest) {
                                        skipDetected = useSkipDetection
                                    } else {
                                        awaitingStopResult = useStopDetection
                                    }
                                }
                                else -> {
                                    // ignore
                                }
                            }
                        }
                    })
        }

        // PLAY is recorded at 0.0 and does not flush on its own.
        recordEvent(EventType.PLAY, 0.0)

        // Read after PLAY is recorded, in seconds. It is 0.0 when unknown, which means no extra
        // seek pair.
        initialSeekPosition = eventSnippet.contentMedia?.initialPositionMs?.toSeconds() ?: 0.0
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: Player.PlayerState, playerError: PlayerError?) {
        latestSnippet = eventSnippet
        when (state) {
            Player.PlayerState.PLAYING -> {
                resetSeekPosition()
                recordEvent(EventType.PLAYING, latestSnippet.currentPositionMsValue.toSeconds())
            }
            Player.PlayerState.PAUSED -> {
                resetSeekPosition()
                recordEvent(EventType.PAUSE, latestSnippet.currentPositionMsValue.toSeconds())
            }
            Player.PlayerState.FINISHED -> {
                // END uses the full duration rather than the current position.
                recordEvent(EventType.END, eventSnippet.durationMs.toSeconds())
            }
            Player.PlayerState.ERROR -> {
                errored = true
                recordEvent(EventType.ERROR, latestSnippet.currentPositionMsValue.toSeconds())
            }
            else -> {
                // ignore
            }
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        latestSnippet = eventSnippet
        // After an error, ERROR remains the final event of the session.
        if (!errored) {
            handleStop()
        }
        // This drops only the onInit subscription. handleStop's wait is not in disposables, so its
        // STOP or SKIP still arrives.
        disposables.clear()
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {
        latestSnippet = eventSnippet
        // Uses the snippet's current position, not the position argument.
        recordEvent(EventType.SEEKED, latestSnippet.currentPositionMsValue.toSeconds())
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, from: Long, to: Long) {
        latestSnippet = eventSnippet
        // Uses the snippet's current position, not from or to.
        recordEvent(EventType.SEEKING, latestSnippet.currentPositionMsValue.toSeconds())
    }

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        super.onUpdateSnapshot(eventSnippet)
        // Only keeps the snapshot for later events, and records nothing.
        latestSnippet = eventSnippet
    }
}
