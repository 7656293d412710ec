/*
 * Lets callers set the live status and an extra value by hand, either directly or through a
 * command carrying a Param. The values are kept in the base provider's current values and
 * published after each update, and starting media does nothing.
 */
package com.naver.zentemex.live

import com.naver.zentemex.Media
import com.naver.zentemex.logger.Logger2

/**
 * 외부에서 라이브 상태를 직접 제어할 수 있는 [LiveProvider]
 */
class MutableLiveProvider : BaseLiveProvider() {

    /**
     * Reads return the base value, and a write reaches currentStatus only when the new value is a
     * different instance (!==).
     */
    private var liveStatus: LiveStatus? = null
        get() = currentStatus
        set(value) {
            if (field !== value) {
                field = value
                currentStatus = value
            }
        }

    /**
     * Compared with equals, unlike liveStatus.
     */
    private var extra: Any? = null
        get() = currentExtra
        set(value) {
            if (field != value) {
                field = value
                currentExtra = value
            }
        }

    override fun onStart(media: Media) {
        // do nothing...
    }

    override fun command(action: String, argument: Any?) {
        Logger2.errorWithThrowable(TAG, "command: `$action`")
        // Other actions, and arguments that are not a Param, are ignored.
        when (action) {
            ACTION_UPDATE_LIVE_STATUS -> {
                if (argument is Param) {
                    update(argument.liveStatus, argument.extra)
                }
            }
        }
    }

    override fun update() {
        Logger2.errorWithThrowable(TAG, "update: liveStatus=$currentStatus, extra=$currentExtra")
        publish()
    }

    /**
     * Both values are always written, so update(status) clears extra to null, and publish runs
     * even when nothing changed.
     */
    fun update(liveStatus: LiveStatus? = null, extra: Any? = null) {
        Logger2.errorWithThrowable(TAG, "updateLiveStatus: status=$liveStatus, extra=$extra")
        this.liveStatus = liveStatus
        this.extra = extra
        update()
    }

    data class Param(
            val liveStatus: LiveStatus? = null,
            val extra: Any? = null
    )

    companion object {
        private const val TAG = "MutableLiveProvider"

        const val ACTION_UPDATE_LIVE_STATUS = "ACTION_UPDATE_LIVE_STATUS"
    }
}
