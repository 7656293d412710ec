/*
 * Defines the closed set of cast notifications, each carrying an integer code and a payload;
 * device events pass their device as the payload, and ErrorEvent passes its throwable.
 */
package com.naver.zentemex.player.cast

import com.naver.zentemex.player.cast.CastProvider.CastDevice

/**
 * Listeners can branch either on the subclass or on code, which always matches the constant each
 * subclass passes up.
 */
sealed class CastEvent(val code: Int = IDLE, val payload: Any? = null) {
    companion object {
        const val IDLE = 0
        const val FOUND = 2
        const val LOST = 4
        const val SELECTED = 6
        const val DESELECTED = 8
        const val CONNECTED = 10
        const val DISCONNECTED = 12
        const val ERROR = 14
    }

    /**
     * Takes the constructor defaults, so its code is IDLE and its payload is null.
     */
    object Idle : CastEvent()

    class DeviceFound(val castDevice: CastDevice) : CastEvent(FOUND, castDevice)

    class DeviceLost(val castDevice: CastDevice) : CastEvent(LOST, castDevice)

    class DeviceConnected(val castDevice: CastDevice) : CastEvent(CONNECTED, castDevice)

    class DeviceDisconnected(val castDevice: CastDevice) : CastEvent(DISCONNECTED, castDevice)

    class DeviceSelected(val castDevice: CastDevice) : CastEvent(SELECTED, castDevice)

    class DeviceDeselected(val castDevice: CastDevice) : CastEvent(DESELECTED, castDevice)

    class ErrorEvent(val throwable: Throwable) : CastEvent(ERROR, throwable)
}
