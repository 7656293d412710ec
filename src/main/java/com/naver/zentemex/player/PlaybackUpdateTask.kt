/*
 * Applies a recovery result to an ErrorFallbackPlayer when invoked: type 1 restores the source,
 * any other type restarts it, and a set invalidateSurface flag also sends an Ended event to
 * frameListener.
 */
package com.naver.zentemex.player

internal class PlaybackUpdateTask(
    private val result: RecoveryHandler.Result,
    private val player: ErrorFallbackPlayer,
    private val errorEvent: PlayerApiEvent.ErrorOccurred,
) : () -> Unit {

    override fun invoke() {
        if (result.type == 1) {
            player.restoreSource(result)
        } else {
            player.restartSource(result)
        }

        if (result.invalidateSurface) {
            player.frameListener?.invoke(PlayerApiEvent.Ended())
        }
    }
}
