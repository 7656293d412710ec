/*
 * Lists the selectable stream resolutions, each with a display label and a Dolby flag. Every entry
 * has its own applyResolution, which only sends an analytics event and does not change the player.
 * Labels are resolved from string resources when the enum class is first initialized. The two
 * Dolby entries reuse the auto and 1080p labels of their plain counterparts and differ from them
 * only by the dolby flag.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import app.live.button.LiveButton
import app.live.button.LogEvent
import resources.R
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil.getResourceString

/**
 * Stream resolution list
 */
enum class StreamResolution(val label: String, val dolby: Boolean = false) {

    /**
     * The Dolby entries log a LogEvent alone and omit the liveReplay and jalvoVan arguments that
     * the plain entries below pass.
     */
    AUTO_DOLBY(getResourceString(R.string.resolution_auto), true) {
        override fun applyResolution() {
            EventLogger.log(
                logEvent = LogEvent.LIVE_RESOLUTION_AUTO_DOLBY
            )
        }
    },
    RESOLUTION_1080P_DOLBY(getResourceString(R.string.resolution_1080p), true) {
        override fun applyResolution() {
            EventLogger.log(
                logEvent = LogEvent.LIVE_RESOLUTION_1080P_DOLBY
            )
        }
    },
    /**
     * Plain entries send the same resolution to three logging targets: the live event, the
     * live-replay button and the jalvoVan button.
     */
    AUTO(getResourceString(R.string.resolution_auto)) {
        override fun applyResolution() {
            EventLogger.log(
                logEvent = LogEvent.LIVE_RESOLUTION_AUTO,
                liveReplay = LiveButton.LIVE_LIVE_REPLAY_RESOLUTION_AUTO,
                jalvoVan = LiveButton.LIVE_SHORT_CLIP_RESOLUTION_AUTO
            )
        }
    },
    RESOLUTION_1080P(getResourceString(R.string.resolution_1080p)) {
        override fun applyResolution() {
            EventLogger.log(
                logEvent = LogEvent.LIVE_RESOLUTION_1080P,
                liveReplay = LiveButton.LIVE_LIVE_REPLAY_RESOLUTION_1080P,
                jalvoVan = LiveButton.LIVE_SHORT_CLIP_RESOLUTION_1080P
            )
        }
    },
    RESOLUTION_720P(getResourceString(R.string.resolution_720p)) {
        override fun applyResolution() {
            EventLogger.log(
                logEvent = LogEvent.LIVE_RESOLUTION_720P,
                liveReplay = LiveButton.LIVE_LIVE_REPLAY_RESOLUTION_720P,
                jalvoVan = LiveButton.LIVE_SHORT_CLIP_RESOLUTION_720P
            )
        }
    },
    RESOLUTION_480P(getResourceString(R.string.resolution_480p)) {
        override fun applyResolution() {
            EventLogger.log(
                logEvent = LogEvent.LIVE_RESOLUTION_480P,
                liveReplay = LiveButton.LIVE_LIVE_REPLAY_RESOLUTION_480P,
                jalvoVan = LiveButton.LIVE_SHORT_CLIP_RESOLUTION_480P
            )
        }
    },
    RESOLUTION_360P(getResourceString(R.string.resolution_360p)) {
        override fun applyResolution() {
            EventLogger.log(
                logEvent = LogEvent.LIVE_RESOLUTION_360P,
                liveReplay = LiveButton.LIVE_LIVE_REPLAY_RESOLUTION_360P,
                jalvoVan = LiveButton.LIVE_SHORT_CLIP_RESOLUTION_360P
            )
        }
    };

    /**
     * Each constant must override this, so a new entry without its own body will not compile.
     */
    abstract fun applyResolution()
}
