package videoad

import app.player.VideoProgressUpdate

/**
 * Tells the ad loader how far the content has played, so it can schedule its ad breaks.
 */
interface ContentProgressTracker {
    fun getContentProgress(): VideoProgressUpdate
}
