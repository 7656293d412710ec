/*
 * Snapshots position, buffered position and duration, then reports all three in that order through
 * onProgress.
 */
package com.naver.zentemex.player

internal class ProgressAction(
    private val position: Long,
    private val bufferedPosition: Long,
    private val duration: Long
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onProgress(position, bufferedPosition, duration)
    }
}
