/*
 * Names a vertical swipe direction and logs it as a button event that matches the kind of viewer
 * being shown. track checks isLive, then isReplay, then isJalvoVan, so the first true flag picks
 * the event set. IDLE, or a request with none of these flags set, logs nothing.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import app.live.button.LiveButton
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger

enum class FlickingDirection {
    UP, DOWN, IDLE;

    fun track(viewerRequestInfo: CalreDexViewerRequestInfo) {
        when {
            viewerRequestInfo.isLive -> {
                // The else branch returns from track itself, so for IDLE the also block never
                // runs.
                when (this) {
                    UP -> LiveButton.LIVE_LIVE_FLICKING_UP
                    DOWN -> LiveButton.LIVE_LIVE_FLICKING_DOWN
                    else -> return
                }.also {
                    EventLogger.log(it)
                }
            }

            viewerRequestInfo.isReplay -> {
                when (this) {
                    UP -> LiveButton.LIVE_LIVE_REPLAY_FLICKING_UP
                    DOWN -> LiveButton.LIVE_LIVE_REPLAY_FLICKING_DOWN
                    else -> return
                }.also {
                    EventLogger.log(it)
                }
            }

            viewerRequestInfo.isJalvoVan -> {
                when (this) {
                    UP -> LiveButton.LIVE_SHORT_CLIP_FLICKING_UP
                    DOWN -> LiveButton.LIVE_SHORT_CLIP_FLICKING_DOWN
                    else -> return
                }.also {
                    EventLogger.log(it)
                }
            }
        }
    }
}
