/*
 * Captures position, buffered position and duration as Long values and passes them in that order
 * to onProgress.
 */
package com.naver.zentemex.player

internal class ProgressCallback(
    private val position: Long,
    private val bufferedPosition: Long,
    private val duration: Long
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onProgress(position, bufferedPosition, duration)
    }
}
