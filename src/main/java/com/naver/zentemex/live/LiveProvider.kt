/*
 * Contract for a live status source: observers subscribe for status updates and errors, while
 * start and stop tie it to a media.
 */
package com.naver.zentemex.live

import com.naver.zentemex.Media
import com.naver.zentemex.utils.Cancellable

interface LiveProvider {
    interface Observer {
        fun onLiveStatusUpdated(liveStatus: LiveStatus, extra: Any?)
        fun onError(e: Throwable)
    }

    /**
     * [Observer]를 등록하고, 미디어 상태 변경 이벤트를 수신받는다.
     */
    fun subscribe(observer: Observer): Cancellable
    fun start(media: Media)
    fun stop(playbackFinished: Boolean = false)
    fun update()
    var paused: Boolean

    // 기본 구현은 아무것도 하지 않는다.
    fun command(action: String, argument: Any? = null) {

    }

    companion object {
        const val API_POLLING_TIMEOUT_MILLIS = 5000
        /**
         * Keys passed to command; bindPlayer sends a Player, setQuality a quality string.
         */
        const val ACTION_BIND_PLAYER = "ACTION_BIND_PLAYER"
        const val ACTION_SET_QUALITY = "ACTION_SET_QUALITY"
    }
}
