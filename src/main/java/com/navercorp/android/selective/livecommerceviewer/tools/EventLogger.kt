/*
 * Every public method ends in write, which turns an event into a text code, appends it to
 * sentEvents and logs it. The multi-argument methods first call pick, which keeps the argument for
 * the current viewer kind. That kind comes from the request info given by updateRequestInfo, or
 * else from the SDK configs. sentEvents is shared between write and clear, which both change it
 * only under its own lock. A null chosen by pick writes nothing.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import app.live.button.LiveButton
import app.live.button.LogEvent
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import logging.DebugLog

/**
 * Click and screen event log of the viewer. Callers pass one event per viewer kind (live,
 * replay, short clip); the one of the current viewer is written, the others are dropped. A
 * [LogEvent] resolves to its button for the broadcast's state (standby, live, ended).
 */
object EventLogger {

    private const val TAG = "EventLogger"

    /**
     * An explicit value overrides the SDK configs' request info until clear resets it to null.
     */
    private var requestInfo: CalreDexViewerRequestInfo? = null

    /** Events written so far, oldest first; cleared with the viewer. */
    val sentEvents = mutableListOf<String>()

    fun updateRequestInfo(viewerRequestInfo: CalreDexViewerRequestInfo?) {
        requestInfo = viewerRequestInfo
    }

    fun clear() {
        requestInfo = null
        synchronized(sentEvents) { sentEvents.clear() }
    }

    private val currentRequestInfo get() = requestInfo ?: CalreDexViewerSdkConfigsManager.getViewerRequestInfo()

    private fun pick(live: Any?, replay: Any?, jalvoVan: Any?): Any? {
        val info = currentRequestInfo
        // The jalvoVan flag is checked before replay, so a request marked as both gets the
        // jalvoVan argument; a null request info gets the live one.
        return when {
            info?.isJalvoVan == true -> jalvoVan
            info?.isReplay == true -> replay
            else -> live
        }
    }

    private fun write(event: Any?) {
        // A null slot, as when a caller passes no event for the current viewer kind, is dropped
        // without a log.
        event ?: return
        val code = when (event) {
            is LiveButton -> "${event.getSectionName()}.${event.getPageName()}.${event.key}"
            is LogEvent -> {
                // The live status is read at write time, so the icon follows the broadcast's state
                // at the moment of the click.
                val status = CalreDexViewerSdkConfigsManager.liveInfoResult?.status
                // Standby takes stbIcon and ended takes endIcon. Any other status, or a null icon
                // for the matched status, falls back to liveIcon.
                val button = when {
                    status?.isStandby == true -> event.stbIcon
                    status?.isEnded == true -> event.endIcon
                    else -> null
                } ?: event.liveIcon
                // Recursing writes the chosen button under its own type, for example as
                // section.page.key. A null liveIcon ends in the null check and writes nothing.
                return write(button)
            }
            is Enum<*> -> event.name
            else -> event.toString()
        }
        // Shares sentEvents' lock with clear, so an append and a clear cannot interleave.
        synchronized(sentEvents) { sentEvents.add(code) }
        DebugLog.info(TAG, "event=$code, viewer=${currentRequestInfo?.viewerId}")
    }

    /**
     * With eventName set, live gets eventName, replay gets contentsParam4 and jalvoVan nothing.
     * Otherwise replay and jalvoVan default to logEvent unless given.
     */
    fun log(
        logEvent: Any? = null,
        liveReplay: Any? = logEvent,
        jalvoVan: Any? = logEvent,
        eventName: Any? = null,
        contentsParam4: Any? = null,
    ) = write(if (eventName != null) pick(eventName, contentsParam4, null) else pick(logEvent, liveReplay, jalvoVan))

    fun logEvent(
        event: Any? = null,
        replayEvent: Any? = event,
        liveEvent: Any? = null,
        liveButton: Any? = null,
        replayButton: Any? = null,
        jalvoVanButton: Any? = null,
        eventId1: Any? = null,
        eventId2: Any? = null,
        eventId3: Any? = null,
        button: Any? = null,
        eventData: Any? = null,
    ) = when {
        // Branches are tried in order, and the first with any non-null argument wins. Event ids
        // map to live, replay and jalvoVan in that order, and later arguments are then ignored.
        eventId1 != null || eventId2 != null || eventId3 != null -> write(pick(eventId1, eventId2, eventId3))
        // The live slot takes liveEvent, or liveButton when liveEvent is null; a null replay or
        // jalvoVan button writes nothing for that viewer.
        liveEvent != null || liveButton != null || replayButton != null || jalvoVanButton != null ->
            write(pick(liveEvent ?: liveButton, replayButton, jalvoVanButton))
        // Replay and jalvoVan both get button, or eventData when button is null, while live keeps
        // event.
        button != null || eventData != null -> write(pick(event, button ?: eventData, button ?: eventData))
        else -> write(pick(event, replayEvent, event))
    }

    /**
     * Passing liveEvent or liveReplayEvent switches the live and replay slots to those two;
     * otherwise replayButton wins over replayEvent for replay.
     */
    fun sendEvent(
        event: Any? = null,
        replayEvent: Any? = event,
        jalvoVanEvent: Any? = event,
        replayButton: Any? = null,
        liveEvent: Any? = null,
        liveReplayEvent: Any? = null,
    ) = if (liveEvent != null || liveReplayEvent != null) write(pick(liveEvent, liveReplayEvent, jalvoVanEvent))
    else write(pick(event, replayButton ?: replayEvent, jalvoVanEvent))

    /**
     * Live takes the first non-null of the two app buttons. Replay takes the third argument and
     * jalvoVan the fourth, neither of which defaults.
     */
    fun sendClickLog(
        appButtonOrNullForLive: Any? = null,
        appButtonOrNullForVod: Any? = appButtonOrNullForLive,
        adbButtonOrNullForJalvoVan: Any? = null,
        adbButtonOrNullForJalvoVanReplay: Any? = null,
    ) = write(pick(appButtonOrNullForLive ?: appButtonOrNullForVod, adbButtonOrNullForJalvoVan, adbButtonOrNullForJalvoVanReplay))

    /**
     * These single-event methods skip pick and write the event whatever the viewer kind.
     */
    fun logClick(event: Any?) = write(event)

    fun logLiveButtonClick(button: LiveButton) = write(button)

    fun logButtonClick(button: LiveButton) = write(button)

    fun logButton(button: LiveButton) = write(button)

    fun logDetailEvent(event: Any?) = write(event)

    fun sendClick(button: LiveButton) = write(button)

    fun sendClickEvent(event: Any?) = write(event)

    fun sendScreenEvent(event: Any?) = write(event)

    fun send(event: Any?) = write(event)
}
