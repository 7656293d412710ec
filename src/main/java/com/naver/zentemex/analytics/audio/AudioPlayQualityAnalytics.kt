/*
 * Collects play-quality metrics for one audio session in an AudioLog and sends them when playback
 * finishes, errors, is released or is reset. onInit starts a fresh log with start latency and
 * content time. Each onProgress refreshes position, watching time, network, quality and duration
 * through populateEvent, and flush sends the log. flush records the instance being sent in
 * sendingLog so the same log is not sent twice at once. Subclasses can override populateEvent to
 * record more fields.
 */
package com.naver.zentemex.analytics.audio

import android.annotation.SuppressLint
import android.content.Context
import com.naver.zentemex.AudioAnalyticsParam
import com.naver.zentemex.analytics.AnalyticsListenerAdapter
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.api.audioplatform.AudioLog
import com.naver.zentemex.api.sendAudioPlayQuality
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.utils.getNetworkType
import com.naver.zentemex.utils.NetworkType
import java.text.SimpleDateFormat
import java.util.Locale

open class AudioPlayQualityAnalytics @JvmOverloads constructor(
    context: Context,
    private val serviceId: String = ""
) : AnalyticsListenerAdapter() {
    private val analyticsName = "AudioMediaApi@PlayTime"

    protected val appContext: Context = context.applicationContext

    var audioLog = AudioLog()
    var startTime = 0L
    private var sendingLog: AudioLog? = null

    override fun getSourceKey(): String {
        return analyticsName
    }

    @SuppressLint("CheckResult")
    protected fun flush() {
        // Returns early when the log fails its own validity check or when this exact instance is
        // already being sent; comparing by identity lets a new log started during the request be
        // flushed on its own.
        if (!audioLog.isValid() || audioLog === sendingLog) {
            return
        }
        val log = audioLog
        sendingLog = log
        sendAudioPlayQuality(
            log,
            sourceUrl!!,
            sourceHmac,
            AudioAnalyticsParam.fromMap(source?.callbackData),
            headers ?: emptyMap()
        ).subscribe(
            {
                Logger2.e(TAG, "sendAudioPlayQuality success")
                // The log is replaced only on success and only while it is still current; after a
                // failure the same log can be sent again by a later flush.
                if (audioLog === log) {
                    audioLog = AudioLog()
                }
                if (sendingLog === log) {
                    sendingLog = null
                }
            },
            {
                Logger2.d(TAG, "sendAudioPlayQuality failure: message = ${it.message}")
                if (sendingLog === log) {
                    sendingLog = null
                }
            }
        )
    }

    override fun onInit(eventSnippet: EventSnippet) {
        super.onInit(eventSnippet)
        audioLog = AudioLog()
        startTime = System.currentTimeMillis()
        val param = AudioAnalyticsParam.fromMap(source?.callbackData)
        audioLog.serviceId = serviceId
        audioLog.audioId = param.audioId
        // start latency
        audioLog.it = startTime - eventSnippet.startTimeMs
        audioLog.ct = ctFormatter.format(eventSnippet.startTimeMs)
        populateEvent(eventSnippet)
    }

    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: Player.PlayerState,
        playerError: PlayerError?
    ) {
        when (state) {
            Player.PlayerState.FINISHED,
            Player.PlayerState.ERROR -> flush()
            else -> {
                // NOP.
            }
        }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        // qit is the time from onInit to the first progress event; 0 means it is not yet set, so
        // only the first progress event records it.
        if (audioLog.qit == 0L){
            audioLog.qit = System.currentTimeMillis() - startTime
        }

        populateEvent(eventSnippet)
    }

    override fun onRelease(eventSnippet: EventSnippet) {
        Logger2.e(TAG, "onRelease")
        flush()
        super.onRelease(eventSnippet)
    }

    override fun onReset(eventSnippet: EventSnippet) {
        Logger2.e(TAG, "onReset")

        flush()
    }

    protected open fun populateEvent(eventSnippet: EventSnippet) {
        audioLog.st = eventSnippet.currentPositionMs
        audioLog.wt = eventSnippet.watchingTimeMs
        audioLog.ns = networkType
        audioLog.quality = eventSnippet.currentStream?.track?.displayName ?: ""
        // Prefers the snippet's duration when it is positive, then the content media duration
        // clamped to at least 0, then 0; for example, durationMs 0 with a media duration of -5
        // gives 0.
        audioLog.duration = eventSnippet.durationMs.takeIf { it > 0 }
            ?: eventSnippet.contentMedia?.durationInMsec?.coerceAtLeast(0L) ?: 0L
    }

    /**
     * Maps the current network to a code: cellular and LTE give 1, Wi-Fi gives 2, Ethernet gives
     * 3, and anything else gives 0.
     */
    private val networkType: String
        get() =
            when (getNetworkType(appContext)) {
                NetworkType.CELLULAR, NetworkType.LTE -> "1"
                NetworkType.WIFI -> "2"
                NetworkType.ETHERNET -> "3"
                else -> "0"
            }

    companion object {
        const val TAG: String = "AudioPlayQualityAnalytics"

        /**
         * Created once on first use without synchronisation and shared by all instances; formats a
         * millisecond timestamp as yyyy-MM-dd HH:mm:ss text.
         */
        private val ctFormatter by lazy(LazyThreadSafetyMode.NONE) {
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.US
            )
        }
    }
}
