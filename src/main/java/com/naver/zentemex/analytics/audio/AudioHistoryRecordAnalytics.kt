/*
 * Sends one play-history record when an analytics session initialises, using the source URL, HMAC,
 * callback data and headers held by the base adapter. The request starts in onInit only when both
 * URL and callback data are present; otherwise the missing values are logged. Its subscription
 * lives in a composite, so release or reset cancels a pending request.
 */
package com.naver.zentemex.analytics.audio

import com.naver.zentemex.analytics.AnalyticsListenerAdapter
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.api.sendAudioHistoryRecord
import com.naver.zentemex.logger.Logger2
import io.reactivex.disposables.CompositeDisposable

class AudioHistoryRecordAnalytics : AnalyticsListenerAdapter() {
    private val analyticsName = "AudioMediaApi@PlayHistoryRecord"

    private val disposables = CompositeDisposable()

    override fun getSourceKey(): String {
        return analyticsName
    }

    override fun onInit(eventSnippet: EventSnippet) {
        super.onInit(eventSnippet)
        when {
            // Both values must be non-null because the `!!` below relies on this check; a null
            // headers map is sent as an empty map.
            sourceUrl != null && source?.callbackData != null -> {
                val apiUrl = sourceUrl!!
                val hmac = sourceHmac
                val callbackData = source!!.callbackData!!
                val headers = headers ?: emptyMap()

                disposables.add(
                    sendAudioHistoryRecord(apiUrl, hmac, callbackData, headers)
                        .subscribe(
                            { Logger2.e(TAG, "sendAudioHistoryRecord : success!!") },
                            { Logger2.e(TAG, "sendAudioHistoryRecord : error !! throwable = $it") }
                        )
                )
            }
            else ->
                Logger2.d(TAG, "onInit: invalid arguments apiUrl = $sourceUrl callbackData = ${source?.callbackData}")
        }
    }

    override fun onRelease(eventSnippet: EventSnippet) {
        super.onRelease(eventSnippet)
        // clear() disposes pending subscriptions but keeps the composite usable, so the next
        // onInit can add a new request.
        disposables.clear()
    }

    override fun onReset(eventSnippet: EventSnippet) {
        super.onReset(eventSnippet)
        disposables.clear()
    }

    companion object {
        private const val TAG = "AudioHistoryRecordAnalytics"
    }
}
