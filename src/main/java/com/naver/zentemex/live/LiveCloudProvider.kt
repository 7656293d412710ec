/*
 * Polls a live's status endpoint and publishes the parsed statuses on the main thread. onStart
 * stores the media, onResume starts periodic polling, and onPause and onStop stop it; onStop also
 * drops the media, so a later poll or update does nothing. Each tick fetches the body on an io
 * thread. Fetch failures and unparseable JSON go to publishError, while a status that liveStatusOf
 * does not recognise is dropped silently.
 */
package com.naver.zentemex.live

import com.naver.zentemex.Media
import com.naver.zentemex.api.httpGet
import com.naver.zentemex.api.live.liveStatusOf
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Polls the live's status API ([com.naver.zentemex.MediaApi.liveStatus]) while it is not paused
 * and publishes the status each answer carries, with the answer's JSON as the extra.
 */
class LiveCloudProvider : BaseLiveProvider() {
    private var media: Media? = null
    private var polling: Disposable? = null
    private var periodic = false

    override fun onStart(media: Media) {
        this.media = media
    }

    override fun onResume() = startPolling()

    override fun onPause() = stopPolling()

    override fun onStop(playbackFinished: Boolean) {
        stopPolling()
        media = null
    }

    /** Asks for the status once, now. */
    override fun update() {
        // While periodic polling runs, update restarts it so a request goes out at once. Otherwise
        // it sends one request, and that chain then ends.
        if (periodic) startPolling() else poll(0L, take = 1L)
    }

    private fun startPolling() = poll(LiveProvider.API_POLLING_TIMEOUT_MILLIS.toLong())

    private fun poll(periodMs: Long, take: Long = Long.MAX_VALUE) {
        // Without a media or its liveStatus API, this returns before stopPolling, so any existing
        // subscription is left as it was.
        val api = media?.mediaApi?.liveStatus ?: return
        stopPolling()
        // periodic records the mode, so update knows whether to restart the interval.
        periodic = periodMs > 0
        // The interval's first tick comes at 0 ms, so the first request goes out immediately and
        // later ones follow every period.
        val ticks = if (periodMs > 0) Observable.interval(0L, periodMs, TimeUnit.MILLISECONDS, Schedulers.io()) else Observable.just(0L)
        polling = ticks.take(take)
            .observeOn(Schedulers.io())
            .map { runCatching { api.uri.httpGet(hmac = api.hmac).execute().body } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result -> result.fold(::onStatusText, ::publishError) }
    }

    private fun onStatusText(text: String) {
        val json = runCatching { JSONObject(text) }.getOrNull() ?: return publishError(IllegalStateException("bad live status: $text"))
        liveStatusOf(json.optString("status"))?.let { publish(it, json) }
    }

    private fun stopPolling() {
        polling?.dispose()
        polling = null
        periodic = false
    }
}
