/*
 * A plain interface: the ad loader polls getVideoProgress for a VideoProgressUpdate and hears
 * onPrivateData and onPlaybackReset through callbacks it adds and removes.
 */
package app.player

/**
 * The content player's side of a stream's ads: the ad loader reads the playback progress from it
 * and registers callbacks for the content's private (timed) data and playback resets.
 */
interface AdsManager {
    interface Callback {
        fun onPrivateData(owner: String, data: String)
        fun onPlaybackReset()
    }

    fun init()
    fun release()
    fun getVideoProgress(): VideoProgressUpdate
    fun addCallback(playerCallback: Callback)
    fun removeCallback(playerCallback: Callback)
}
