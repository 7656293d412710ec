/*
 * Decides whether a playback error is retried. handle asks isRecoverableError to classify the
 * throwable by its causeChain, then takes the delay for the current attempt from delayList and
 * returns a retry result, or returns null to decline.
 */
package com.naver.zentemex.player

import com.naver.zentemex.PlaybackFeature
import kotlin.jvm.JvmOverloads

class ErrorRetryPolicy @JvmOverloads constructor(
    private val delayList: List<Long> = listOf(500L, 1000L, 2000L)
) : RecoveryHandler {
    /**
     * Decoder initialization and video decoder exceptions anywhere in the chain are always
     * recoverable. An ExoPlaybackException wrapping an IllegalStateException counts only when that
     * cause's stack shows a surface-setting call.
     */
    private fun isRecoverableError(throwable: Throwable): Boolean {
        val causeChain = throwable.causeChain
        if (causeChain.any { it is com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException }) {
            return true
        }

        if (causeChain.any { it is com.google.android.exoplayer2.video.MediaCodecVideoDecoderException }) {
            return true
        }

        val illegalStateException = causeChain.firstOrNull {
            it is com.google.android.exoplayer2.ExoPlaybackException && it.cause is IllegalStateException
        }
        if (illegalStateException != null) {
            // Only failures raised while setting the output surface are retried
            return illegalStateException.cause?.stackTrace?.any {
                it.methodName == "native_setSurface" || it.methodName == "setOutputSurface"
            } == true
        }

        return false
    }

    override fun handle(
        e: Throwable,
        attempts: Int,
        elapsedMs: Long,
        player: PlayerApi
    ): RecoveryHandler.Result? {
        // attempts indexes delayList. With the default list, attempt 1 waits 1000 ms and attempt 3
        // returns null, which ends the retries.
        return if (isRecoverableError(e) && attempts < delayList.size) {
            val provisioningDelay = delayList[attempts]
            if (attempts == 0) {
                RecoveryHandler.retry(provisioningDelay, true, setOf(PlaybackFeature.CHUNKLESS_PREPARATION))
            } else {
                RecoveryHandler.retry(
                    provisioningDelay,
                    true,
                    setOf(PlaybackFeature.CHUNKLESS_PREPARATION, PlaybackFeature.VIDEO_HW_DECODER)
                )
            }
        } else null
    }
}
