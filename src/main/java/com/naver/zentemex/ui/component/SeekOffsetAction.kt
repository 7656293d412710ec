package com.naver.zentemex.ui.component

import com.naver.zentemex.player.Player
import java.util.concurrent.atomic.AtomicReference

internal class SeekOffsetAction(
    private val player: Player,
    private val doubleTapView: DoubleTapView,
    private val offset: AtomicReference<Long?>
) : () -> Unit {
    override fun invoke() {
        // Adds the signed offset to the player's position; a null offset counts as zero, so this
        // moves nowhere.
        val currentPosition: Long = player.currentPosition + (this.offset.get() ?: 0L)
        // Past the end or before the start, double tap is switched off, but the seek below still
        // runs.
        if (currentPosition >= player.duration || currentPosition < 0) {
            doubleTapView.tapEnabled = false
        }
        // Clamped to 0..duration, so with duration 100000, 99000 + 5000 becomes 100000.
        player.seekTo(currentPosition.coerceAtLeast(0L).coerceAtMost(player.duration))
        doubleTapView.seekFinished = false
    }
}
