/*
 * Requests a retry when firstCauseOrNull finds an ExoPlayer BehindLiveWindowException, and returns
 * null for any other error.
 */
package com.naver.zentemex.player

class SourceErrorPolicy : RecoveryHandler {
    override fun handle(e: Throwable, retryCount: Int, elapsedTime: Long, player: PlayerApi): RecoveryHandler.Result? {
        return if (e.firstCauseOrNull { it is com.google.android.exoplayer2.source.BehindLiveWindowException } != null) {
            RecoveryHandler.retry()
        } else null
    }
}
