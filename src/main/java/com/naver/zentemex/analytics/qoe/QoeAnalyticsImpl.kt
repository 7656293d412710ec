/*
 * QoE listener for one content media at a time. onInit resets state, records the start status and
 * a play-start event, and takes the policy either ready made from the play info or from a policy
 * request. Player events become Event records in a list that addEvent keeps free of duplicates.
 * send packs them with media, user, screen and snapshot data into a LogData, clears the list and
 * moves the log window forward. Quality logs go out when progress passes the next timetable
 * second, on FINISHED and on release; error logs go out on player errors. Nothing is sent until a
 * policy with a matching stat is known.
 */
package com.naver.zentemex.analytics.qoe

import android.content.Context
import com.google.gson.GsonBuilder
import com.naver.zentemex.MediaApi.Stage
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.videoadvertise.AdEvent.AdEventType
import io.reactivex.disposables.CompositeDisposable

/**
 * Builds the QoE log of one media from the player events: it fetches the policy, keeps the events
 * since the last send, and sends a "quality" log at each second of the policy's timetable and when
 * playback ends, and an "error" log on a player error.
 */
internal class QoeAnalyticsImpl(
    private val context: Context,
    private val age: Int?,
    private val gender: String?,
    private val stid: String?,
    private val bCookie: String?,
    private val sid: Int,
    private val apiStage: Stage,
    private val overridePolicyApiUri: String?,
    private val snapshotCollector: QoeSnapshotCollector?
) : AnalyticsListener {

    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    /**
     * Holds only the policy request. reset clears it, so a policy answer arriving after a new init
     * or a release is dropped.
     */
    private val disposables = CompositeDisposable()
    /**
     * Events since the last send; emptied by send and by reset.
     */
    private val events = mutableListOf<Event>()
    private var policy: Policy? = null
    /**
     * Set on each init and reused unchanged by every log of that media.
     */
    private var initialStatus: Status? = null
    /**
     * Counts sends since init. It is incremented before use, so the first log has order 1.
     */
    private var logOrder = 0
    /**
     * Start of the current log window. Each send sets it to that send's end time, so consecutive
     * windows join up.
     */
    private var logStartTime = 0L
    /**
     * Origin for the timetable seconds; unlike logStartTime it does not move on send.
     */
    private var playStartTime = 0L
    /**
     * Media position at the start of the current window: zero after reset, then the position at
     * the last send.
     */
    private var mediaStartTime = 0L
    /**
     * Index of the next timetable second to fire, so each entry fires once.
     */
    private var timetableIndex = 0

    override fun onInit(eventSnippet: EventSnippet) {
        // Snippets without content media are ignored entirely, leaving any earlier state in place.
        val media = eventSnippet.contentMedia ?: return
        // Runs before the new state is set, so the previous media's events and pending policy
        // request are dropped.
        reset()
        logStartTime = now()
        playStartTime = logStartTime
        initialStatus = Status(eventSnippet.playerState.name, eventSnippet.currentPositionMs, eventSnippet.volume)
        addEvent(PlayStartAction(eventSnippet, media.isLive))
        // The play info carries its policy ready made (with an empty uri); a policy API is asked otherwise.
        (media.mediaApi.qoe?.data as? Policy)?.takeIf { overridePolicyApiUri == null }?.let { policy = it; return }
        // An override uri wins over the play info. With neither an override nor a qoe uri, no
        // policy is set and nothing is sent for this media.
        val url = overridePolicyApiUri ?: media.mediaApi.qoe?.uri?.toString() ?: return
        disposables += QoeApi.policy(url, "qoe").subscribe(
            { policy = it },
            { Logger2.warnWithThrowable(QoeAnalytics.TAG, "policy failed: ${it.message}", it) }
        )
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        val timetable = statPolicy("quality")?.timetable ?: return
        val second = timetable.getOrNull(timetableIndex) ?: return
        // The seconds are floored, so 9999 ms counts as 9. With timetable [10, 60], the first
        // progress at 10 s or later sends and moves on to 60. If 70 s have already passed, only
        // one entry fires per progress event, so the 60 entry fires on the next one.
        if ((now() - playStartTime) / 1000 >= second) {
            timetableIndex++
            send("quality", eventSnippet)
        }
    }

    /**
     * Each action is an (Event) -> Unit applied to a fresh Event by addEvent.
     */
    override fun onBufferingStarted(eventSnippet: EventSnippet, primarySource: Boolean) = addEvent(BufferingTimeAction)

    override fun onBufferingCompleted(eventSnippet: EventSnippet, primarySource: Boolean) =
        addEvent { it.bufferingTime(end = true) }

    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long) =
        addEvent(SeekStartAction(currentPosition))

    override fun onSeekFinished(eventSnippet: EventSnippet, adjustedPosition: Long) = addEvent(SeekEndAction)

    /**
     * Width and height are added as separate events, each only when known.
     */
    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        eventSnippet.videoWidth?.let { addEvent(VideoWidthAction(it)) }
        eventSnippet.videoHeight?.let { addEvent(VideoHeightAction(it)) }
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        eventSnippet.viewportWidth?.let { addEvent(ViewportWidthAction(it)) }
        eventSnippet.viewportHeight?.let { addEvent(ViewportHeightAction(it)) }
    }

    override fun onVolumeChanged(eventSnippet: EventSnippet) = addEvent(VolumeAction(eventSnippet.volume))

    /**
     * Only ad clicks and skips are recorded; all other ad events are dropped.
     */
    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        when (adEvent.type) {
            AdEventType.CLICKED -> addEvent(AdClickAction)
            AdEventType.SKIPPED -> addEvent(AdSkipAction)
            else -> Unit
        }
    }

    /**
     * A null error still sends an error log, carrying only the events gathered so far.
     */
    override fun onPlayerError(eventSnippet: EventSnippet, error: PlayerError?) {
        error?.let { e -> addEvent { it.error(e) } }
        // Error logs do not advance timetableIndex, so the quality timetable keeps its place.
        send("error", eventSnippet)
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: Player.PlayerState, error: PlayerError?) {
        if (state == Player.PlayerState.FINISHED) send("quality", eventSnippet)
    }

    /**
     * The final quality log must be sent before reset drops the policy; with reset first, send
     * would find no policy.
     */
    override fun onRelease(eventSnippet: EventSnippet) {
        send("quality", eventSnippet)
        reset()
    }

    /**
     * Leaves initialStatus, logStartTime and playStartTime alone; onInit sets those itself after
     * calling this.
     */
    private fun reset() {
        disposables.clear()
        events.clear()
        policy = null
        logOrder = 0
        timetableIndex = 0
        mediaStartTime = 0
    }

    /**
     * The action fills a fresh Event, which is kept only if no stored event matches it under
     * DuplicateEventFilter.
     */
    private fun addEvent(action: (Event) -> Unit) {
        val event = Event().also(action)
        if (events.none(DuplicateEventFilter(event))) events += event
    }

    /**
     * The first tracking entry with this name; null when there is no policy or no such entry.
     */
    private fun statPolicy(name: String) = policy?.tracking?.trackingList?.firstOrNull { it.name == name }

    private fun send(name: String, eventSnippet: EventSnippet) {
        // If any guard fails, nothing is sent and the events stay in the list for the next send.
        val policy = policy ?: return
        val stat = statPolicy(name) ?: return
        val media = eventSnippet.contentMedia ?: return
        val logEndTime = now()
        // ++logOrder followed by logOrder puts the same number in both fields, for example 1 and 1
        // on the first log. takeSnapshot also resets the collector, so each log carries only its
        // own interval.
        val logData = LogData(
            logInfo = LogInfo(++logOrder, logStartTime, logEndTime, logOrder, mediaStartTime, eventSnippet.currentPositionMs),
            transactionInfo = TransactionInfo(policy.tid, policy.created, sid, media.mediaMeta.serviceId, media.mediaMeta.serviceName),
            mediaInfo = MediaInfo(media.mediaMeta.videoId, if (media.isLive) "LIVE" else "VOD", eventSnippet.durationMs, apiStage.getLabel()),
            playerInfo = PlayerInfo(playbackRate = eventSnippet.playbackSpeed),
            clientInfo = ClientInfo(),
            customInfo = CustomInfo(media.mediaMeta.contentId, media.mediaMeta.serviceCategoryCode, stid),
            userInfo = UserInfo(age, gender, bCookie),
            screenInfo = ScreenInfo(eventSnippet.viewportWidth, eventSnippet.viewportHeight),
            initialStatus = initialStatus,
            snapshotStatus = Snapshot(eventSnippet.playerState.name, eventSnippet.currentPositionMs,
                eventSnippet.watchingTimeMs, eventSnippet.videoWidth, eventSnippet.videoHeight),
            eventList = events.toList(),
            incrementalSnapshot = snapshotCollector?.takeSnapshot()
        )
        if (QoeAnalytics.DEBUG) logData.print()
        // The window rolls forward only after the data is built: events cleared, then the next
        // window starts at this end time and position.
        events.clear()
        logStartTime = logEndTime
        mediaStartTime = eventSnippet.currentPositionMs
        // The subscription is not kept in disposables, so reset and release do not cancel a send
        // that is already under way.
        QoeApi.send(stat.uri, gson.toJson(Log(logDataList = listOf(logData)))).subscribe(
            { Logger2.debug(QoeAnalytics.TAG, "send $name: ok") },
            { Logger2.warnWithThrowable(QoeAnalytics.TAG, "send $name failed: ${it.message}", it) }
        )
    }
}
