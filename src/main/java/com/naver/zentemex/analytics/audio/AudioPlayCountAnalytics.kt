/*
 * Reports one play count per session. onInit resets the counted flag and fills the AudioLog with
 * service and audio ids, and the first onProgress after that sends the count. Two flags gate the
 * request: playCounted is set after success and playCountInFlight while a request is pending, so
 * repeated progress events do not send duplicates. Release and reset clear only playCounted, which
 * lets a later session count again.
 */
package com.naver.zentemex.analytics.audio

import android.annotation.SuppressLint
import android.content.Context
import com.naver.zentemex.AudioAnalyticsParam
import com.naver.zentemex.analytics.AnalyticsListenerAdapter
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.api.audioplatform.AudioLog
import com.naver.zentemex.api.sendAudioPlayCount
import com.naver.zentemex.logger.Logger2

class AudioPlayCountAnalytics @JvmOverloads constructor(
    private val context: Context,
    private val serviceId: String = ""
) : AnalyticsListenerAdapter() {
    private val analyticsName = "AudioMediaApi@PlayCount"

    var playCounted = false
    private var playCountInFlight = false
    val audioLog = AudioLog()

    override fun getSourceKey(): String {
        return analyticsName
    }

    override fun onInit(eventSnippet: EventSnippet) {
        super.onInit(eventSnippet)
        playCounted = false

        val param = AudioAnalyticsParam.fromMap(source?.callbackData)
        audioLog.serviceId = serviceId
        audioLog.audioId = param.audioId
    }

    @SuppressLint("CheckResult")
    override fun onProgress(eventSnippet: EventSnippet) {
        when {
            // Skips when the play is already counted, when a request is pending, or when no URL is
            // set; the sourceUrl!! below depends on that last check.
            playCounted || playCountInFlight || sourceUrl == null -> Unit
            else -> {
                playCountInFlight = true
                sendAudioPlayCount(
                audioLog, sourceUrl!!, sourceHmac, AudioAnalyticsParam.fromMap(source?.callbackData), headers ?: emptyMap()
                ?: emptyMap()
            ).subscribe({
                Logger2.e(TAG, "sendAudioPlayCount success:")
                // Progress events arriving before this callback are skipped while the request is
                // in flight; the flag is set only on success.
                playCounted = true
                playCountInFlight = false
            }, { cause ->
                Logger2.e(TAG, "sendAudioPlayCount fail: message = ${cause.message}")
                // On failure only the in-flight flag is cleared, so the next progress event
                // retries the request.
                playCountInFlight = false
            })
            }
        }
    }

    override fun onRelease(eventSnippet: EventSnippet) {
        playCounted = false
        super.onRelease(eventSnippet)
    }

    override fun onReset(eventSnippet: EventSnippet) {
        playCounted = false
        super.onReset(eventSnippet)
    }

    companion object {
        const val TAG: String = "AudioPlayCountAnalytics"
    }
}
