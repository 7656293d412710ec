/*
 * Describes a cast source that keeps discovered devices in an id-keyed map and reports changes to
 * one listener through default methods. Implementers supply the map, the listener storage and the
 * onStart/onStop hooks. The defaults flip each device's selected and connected flags and dispatch
 * an event only when a flag actually changes. The selection is derived, not stored: it is the
 * first device whose selectedFlag is true.
 */
package com.naver.zentemex.player.cast

import com.naver.zentemex.player.PlayerApi
import com.naver.zentemex.utils.ObservableValue
import java.util.concurrent.atomic.AtomicBoolean

interface CastProvider {

    val session: Any?

    val connectionListener: CastEventListener?

    val selectedDevice: CastDevice?
        get() = devices.values.firstOrNull { it.selectedFlag.value }

    val type: String

    /**
     * Equality, hashCode and copy() cover only id and type; the mutable fields and flags are
     * outside them.
     */
    data class CastDevice(val id: String, val type: String) {
        var name: String? = null
        var model: String? = null
        var address: String? = null
        var session: Any? = null
        var player: PlayerApi.PlayerFactory? = null

        val selectedFlag = ObservableValue<Boolean>(false)

        val connectedFlag = ObservableValue<Boolean>(false)

        var extra: Any? = null

        var lastSeen: Long = Long.MAX_VALUE
    }

    val devices: MutableMap<String, CastDevice>

    @Deprecated(message = "eventListener")
    val playerState: PlayerApi.PlayerFactory?

    fun start() {
        onStart()
    }

    /**
     * Runs onStop, clears the selection flag, then empties the map, so after stop no device is
     * selected or known.
     */
    fun stop() {
        onStop()
        if (selectedDevice != null) {
            selectDevice(null)
        }
        devices.clear()
    }

    fun onStart()

    fun onStop()

    val isScanning: AtomicBoolean

    fun getEventListener() = connectionListener

    fun setEventListener(listener: CastEventListener?)

    fun attachListener(listener: CastEventListener?) = setEventListener(listener)

    private fun dispatch(castEvent: CastEvent) =
        connectionListener?.onCastEvent(castEvent)

    /**
     * A device whose id is already in the map replaces the old entry, and DeviceFound is
     * dispatched again.
     */
    fun addDevice(castDevice: CastDevice) {
        devices[castDevice.id] = castDevice
        dispatch(CastEvent.DeviceFound(castDevice))
    }

    fun connectDevice(castDevice: CastDevice) {
        if (!castDevice.connectedFlag.value) {
            castDevice.connectedFlag.value = true
            dispatch(CastEvent.DeviceConnected(castDevice))
        }
    }

    fun onDeviceLost(castDevice: CastDevice) {
        // copy() carries only id and type, so listeners get a device with fresh false flags and
        // null details.
        val copied = castDevice.copy()
        val deviceId = castDevice.id
        dispatch(CastEvent.DeviceLost(copied))
        // Checked before removal: a lost device that was selected is also reported disconnected.
        if (deviceId == selectedDevice?.id) {
            dispatch(CastEvent.DeviceDisconnected(copied))
        }
        devices.remove(deviceId)
    }

    fun disconnectDevice(castDevice: CastDevice) {
        if (castDevice.connectedFlag.value) {
            castDevice.connectedFlag.value = false
            dispatch(CastEvent.DeviceDisconnected(castDevice))
        }
    }

    /**
     * @param castDevice null if device deselect
     */
    fun selectDevice(castDevice: CastDevice?) {
        // Only the null case is handled here, and it clears the flag without dispatching an event;
        // selectDevice2 sets the flag and reports DeviceSelected.
        if (castDevice == null) {
            selectedDevice?.selectedFlag?.value = false
        }
    }

    fun selectDevice2(castDevice: CastDevice) {
        if (!castDevice.selectedFlag.value) {
            castDevice.selectedFlag.value = true
            dispatch(CastEvent.DeviceSelected(castDevice))
        }
    }

    fun deselectDevice(castDevice: CastDevice) {
        // Disconnecting first makes DeviceDisconnected arrive before DeviceDeselected.
        disconnectDevice(castDevice)
        if (castDevice.selectedFlag.value) {
            castDevice.selectedFlag.value = false
            dispatch(CastEvent.DeviceDeselected(castDevice))
        }
    }

    interface CastProviderFactory {
        fun create(): CastProvider
    }

    interface CastEventListener {
        fun onCastEvent(castEvent: CastEvent)
    }
}
