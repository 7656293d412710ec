/*
 * Remembers the latest non-ad progress snippet and posts its watching time when playback finishes,
 * resets or is released. send consumes lastSnippet, so the first of these end events wins and the
 * others find nothing until progress arrives again. The isPtSent flag on the item shared with
 * PlayCountAnalytics keeps a media from being reported twice. Requests run on IO and only log
 * their outcome.
 */
package com.naver.zentemex.analytics.pcpt

import android.content.Context
import com.google.gson.Gson
import com.naver.zentemex.analytics.AnalyticsItemCache
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.analytics.pcpt.model.PlayTime
import com.naver.zentemex.analytics.pcpt.model.PlayTimeData
import com.naver.zentemex.analytics.pcpt.model.flatCallbackData
import com.naver.zentemex.api.httpPost
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.utils.subscribeOnIo
import io.reactivex.disposables.CompositeDisposable

/**
 * Sends how long a media was watched to its play-time API once, when playback of it ends (finish,
 * reset or release) after some time was watched.
 */
class PlayTimeAnalytics(private val context: Context, private val sid: Int) : AnalyticsListener {

    private val disposables = CompositeDisposable()
    /**
     * Null until the first content progress event, and again after each send attempt.
     */
    private var lastSnippet: EventSnippet? = null

    override fun onProgress(eventSnippet: EventSnippet) {
        // Ad progress is ignored, so the report always comes from the last content snippet.
        if (!eventSnippet.isAd) lastSnippet = eventSnippet
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: Player.PlayerState, error: PlayerError?) {
        if (state == Player.PlayerState.FINISHED) send()
    }

    override fun onReset(eventSnippet: EventSnippet) = send()

    override fun onRelease(eventSnippet: EventSnippet) = send()

    private fun send() {
        val snippet = lastSnippet ?: return
        // Cleared before any other check, so even an attempt that stops later drops the snippet.
        // For example, FINISHED followed by release sends only once.
        lastSnippet = null
        val media = snippet.contentMedia ?: return
        val detail = media.mediaApi.playTime ?: return
        // Zero or negative watch time leaves the item flag unset, so a later end event that has
        // watched time can still report.
        if (snippet.watchingTimeMs <= 0) return
        val item = AnalyticsItemCache.get(PlayCountAnalytics.cacheKey(media)) ?: return
        if (item.isPtSent) return
        // Set before the request is made, so a failed post is not retried.
        item.isPtSent = true
        val body = PlayTime(sid, listOf(PlayTimeData(media.mediaMeta.videoId, snippet.watchingTimeMs, detail.callbackData)))
            .flatCallbackData(Gson())
        disposables += detail.uri.httpPost(detail.headers.orEmpty(), body, detail.hmac, logging = TAG)
            .executeAsSingle().subscribeOnIo()
            .subscribe({ Logger2.debug(TAG, "play time sent") }, { Logger2.warnWithThrowable(TAG, "play time failed", it) })
    }

    companion object {
        private const val TAG = "PlayTime"
    }
}
