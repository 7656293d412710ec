/*
 * Declares a media player contract: callers register Listener callbacks, load a URL with
 * LoadParams, drive playback with play, pause, stop and seekTo, and poll progress.
 */
package app.player

interface Player {

    /**
     * Every callback has an empty default body, so implementers override only the events they
     * need.
     */
    interface Listener {
        fun onStart() {}
        fun onComplete() {}
        fun onReady() {}
        fun onBufferProgress(progress: Int) {}
        fun onResume() {}
        fun onStop() {}
        fun onError(throwable: Throwable) {}
        fun onPause() {}
    }

    /**
     * Every field has a default, so LoadParams() alone is a valid argument.
     */
    data class LoadParams(
        val isVrContent: Boolean = false,
        val normalizerMode: String? = null,
        val contentType: String = "",
        val contentEncoding: String = "",
        val data: String? = null,
        val targetLoudness: Float? = null,
        val extras: Map<String, Any> = mapOf()
    )

    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    fun play()
    fun pause()
    fun stop()
    fun load(url: String, params: LoadParams)
    fun getProgress(): VideoProgressUpdate
    fun seekTo(position: Long)
}
