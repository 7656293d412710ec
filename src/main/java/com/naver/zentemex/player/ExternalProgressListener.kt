/*
 * A one-method callback that ZenteMexImpl calls on each progress tick with the position, buffered
 * position and duration.
 */
package com.naver.zentemex.player

/**
 * Told of the playback position on every progress tick of the player, for progress shown outside
 * the player's own views.
 */
fun interface ExternalProgressListener {
    fun onProgress(position: Long, bufferedPosition: Long, duration: Long)
}
