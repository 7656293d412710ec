/*
 * Reports the play position to the play history endpoint through sendAudioHistoryPosition. It does
 * so when playback becomes PLAYING, PAUSED or FINISHED, when a seek finishes, and on reset.
 * reportPosition needs both sourceUrl and the source's callback data, sends the position in
 * seconds with a completion flag, and skips a position equal to the last one sent. onReset sends
 * once more, then clears that memory for the next content.
 */
package com.naver.zentemex.analytics.audio

import com.naver.zentemex.analytics.AnalyticsListenerAdapter
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.api.sendAudioHistoryPosition
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.utils.runCatchingOrNull

/**
 * 오디오 재생 위치 정보 전송을 위한 [AnalyticsListener] 구현체
 *
 */
class AudioHistoryPositionAnalytics constructor(): AnalyticsListenerAdapter() {

    companion object {
        private const val TAG = "AudioHistoryPositionAnalytics"
    }

    /**
     * Returned by getSourceKey.
     */
    private val apiName = "AudioMediaApi@PlayHistoryPosition"

    /**
     * Last position sent, in milliseconds. Because it starts at 0, a position of exactly 0 ms is
     * not sent until another position has been.
     */
    private var lastReportedPosition: Long = 0L

    private fun reportPosition(eventSnippet: EventSnippet) {
        if (sourceUrl == null || source?.callbackData == null) {
            Logger2.warn(TAG, "sendApi: invalid arguments apiUrl = ${sourceUrl} callbackData = ${source?.callbackData}")
            return
        }

        // Finished means the FINISHED state or a position at or past the duration, and then the
        // duration is sent. For example, 185000 ms of 180000 ms sends 180.0 with isComplete true.
        val finished = eventSnippet.playerState == Player.PlayerState.FINISHED || eventSnippet.currentPositionMsValue >= eventSnippet.durationMs
        val position = if (finished) eventSnippet.durationMs else eventSnippet.currentPositionMsValue

        if (lastReportedPosition == position || position < 0) {
            // 이미 전송되었거나 유효하지 않은 위치
            return
        }
        lastReportedPosition = position

        // Milliseconds to seconds, so 12345 becomes 12.345.
        val channelPosition = position.toDouble() / 1_000.0

        // Failures are only logged. lastReportedPosition is already updated, so the same position
        // is not sent again.
        runCatchingOrNull {
            sendAudioHistoryPosition(
                    baseUri = sourceUrl!!,
                    hmac = sourceHmac,
                    playPosition = channelPosition,
                    isComplete = finished,
                    body = source!!.callbackData!!,
                    extraHeaders = headers ?: emptyMap()
            ).subscribe(
                    {

                    },
                    {
                        Logger2.warn(TAG, "sendLog : error = $it")
                    }
            )
        }
    }

    override fun getSourceKey(): String {
        return apiName
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: Player.PlayerState, playerError: PlayerError?) {
        super.onPlayerStateChanged(eventSnippet, state, playerError)
        when (state) {
            Player.PlayerState.PLAYING,
            Player.PlayerState.PAUSED,
            Player.PlayerState.FINISHED -> {
                Logger2.error(TAG, "onPlayerStateChanged : state = $state")
                reportPosition(eventSnippet)
            }
            else -> {

            }
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        super.onReset(eventSnippet)
        reportPosition(eventSnippet)
        // Cleared after the final report so that the next content's first position is compared
        // against 0.
        lastReportedPosition = 0
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {
        super.onSeekFinished(eventSnippet, position)
        reportPosition(eventSnippet)
    }
}
