/*
 * Implementations give the content's progress on request and let a Player.Listener be added and
 * later removed.
 */
package videoad

import app.player.Player
import app.player.VideoProgressUpdate

/**
 * Tells the ad loader how far the content has played, so it can schedule its ad breaks.
 */
interface ContentProgressTracker {
    fun getContentProgress(): VideoProgressUpdate

    /** Registers a listener for the content's playback callbacks. */
    fun addCallback(callback: Player.Listener)
    fun removeCallback(callback: Player.Listener)
}
