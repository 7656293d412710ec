/*
 * Sends periodic watching pings during content playback, driven by analytics state changes. Each
 * state change does one of two things. For ads, a missing watching API, or a state other than
 * playing or buffering, it stops the pinger. On playing with no pinger running, it starts an
 * interval whose first tick fires at once. Buffering keeps a running pinger without starting one.
 * Each tick sends its own request on the io scheduler and only logs the outcome.
 */
package com.naver.zentemex.live

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.api.httpGet
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.utils.subscribeOnIo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Tells the media's watching API that the content is being watched: once when playback starts and
 * then every [intervalSeconds] while it keeps playing or buffering. Ads send nothing.
 */
class LivePingSender @JvmOverloads constructor(
    private val intervalSeconds: Long = DEFAULT_INTERVAL_SECONDS
) : AnalyticsListener {

    private var pinging: Disposable? = null

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: Player.PlayerState, error: PlayerError?) {
        val detail = eventSnippet.contentMedia?.mediaApi?.watching
        if (eventSnippet.isAd || detail == null ||
            (state != Player.PlayerState.PLAYING && state != Player.PlayerState.BUFFERING)
        ) {
            stop()
            return
        }
        // A running pinger is kept, so repeated PLAYING events send no extra pings. The detail
        // captured at start is reused for the whole run.
        if (pinging != null || state != Player.PlayerState.PLAYING) return
        // With the default 60 seconds, pings go out at 0, 60 and 120 seconds of uninterrupted
        // playing or buffering.
        pinging = Observable.interval(0, intervalSeconds, TimeUnit.SECONDS)
            .subscribe {
                detail.uri.httpGet(detail.headers.orEmpty(), detail.hmac, logging = TAG)
                    .executeAsSingle().subscribeOnIo()
                    .subscribe({ Logger2.debug(TAG, "ping sent") }, { Logger2.warnWithThrowable(TAG, "ping failed", it) })
            }
    }

    override fun onReset(eventSnippet: EventSnippet) = stop()

    override fun onRelease(eventSnippet: EventSnippet) = stop()

    private fun stop() {
        pinging?.dispose()
        pinging = null
    }

    companion object {
        private const val TAG = "LivePingSender"
        const val DEFAULT_INTERVAL_SECONDS = 60L
    }
}
