/*
 * On the first rendered frame of non-ad content, posts one play-count report per cached analytics
 * item. The item is looked up by transaction id or video id, and its isPcSent flag stops repeats.
 * The request is signed with the media's hmac, runs on the IO scheduler and only logs its outcome.
 * onRelease disposes any request still in flight.
 */
package com.naver.zentemex.analytics.pcpt

import android.content.Context
import com.google.gson.Gson
import com.naver.zentemex.Media
import com.naver.zentemex.analytics.AnalyticsItemCache
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.analytics.pcpt.model.PlayCount
import com.naver.zentemex.analytics.pcpt.model.flatCallbackData
import com.naver.zentemex.api.httpPost
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.utils.subscribeOnIo
import io.reactivex.disposables.CompositeDisposable

/**
 * Sends the play count of a media to its play-count API once, when its first frame is rendered.
 */
class PlayCountAnalytics(private val context: Context, private val sid: Int) : AnalyticsListener {

    private val disposables = CompositeDisposable()

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        val media = eventSnippet.contentMedia ?: return
        if (eventSnippet.isAd) return
        val detail = media.mediaApi.playCount ?: return
        // No report is sent when the cache holds no item for this media, so the item must be
        // cached before the first frame.
        val item = AnalyticsItemCache.get(cacheKey(media)) ?: return
        if (item.isPcSent) return
        // The flag is set before the request, so a failed post is not tried again on a later first
        // frame.
        item.isPcSent = true
        val body = PlayCount(sid, media.mediaMeta.videoId, detail.callbackData).flatCallbackData(Gson())
        disposables += detail.uri.httpPost(detail.headers.orEmpty(), body, detail.hmac, logging = TAG)
            .executeAsSingle().subscribeOnIo()
            .subscribe({ Logger2.debug(TAG, "play count sent") }, { Logger2.warnWithThrowable(TAG, "play count failed", it) })
    }

    override fun onRelease(eventSnippet: EventSnippet) = disposables.clear()

    companion object {
        private const val TAG = "PlayCount"

        // Shared with PlayTimeAnalytics so that both sent flags live on the same cached item. The
        // transaction id takes precedence over the video id.
        internal fun cacheKey(media: Media) = media.mediaMeta.transactionId ?: media.mediaMeta.videoId ?: ""
    }
}
