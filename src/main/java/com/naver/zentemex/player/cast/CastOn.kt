/*
 * Keeps a process-wide set of cast providers and listeners, and runs scanning on all providers by
 * reference count: each start() adds one, each stop() removes one, and scanning stops when the
 * count reaches zero. startScan() gives every provider a forwarder that relays its events to every
 * registered CastEventListener, and stopScan() detaches it before stopping the provider. isEnabled
 * can pause scanning without losing the count. Register providers before start(), because
 * startScan() returns early while scanning is already on.
 */
package com.naver.zentemex.player.cast

import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.cast.CastProvider.CastDevice
import com.naver.zentemex.player.cast.CastProvider.CastEventListener
import com.naver.zentemex.player.cast.CastProvider.CastProviderFactory
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object CastOn {

    private const val TAG = "CastOn"

    /**
     * Number of outstanding start() calls; stop() keeps it at zero or above.
     */
    private val startCount = AtomicInteger(0)

    private val scanning = AtomicBoolean(false)

    /**
     * Copy-on-write sets ignore duplicate registrations and iterate over a snapshot, so a listener
     * may remove itself during dispatch.
     */
    private val providers = CopyOnWriteArraySet<CastProvider>()

    private val eventListeners = CopyOnWriteArraySet<CastEventListener>()

    private var enabled = true

    private class CastEventForwarder : CastEventListener {
        override fun onCastEvent(castEvent: CastEvent) {
            CastOn.dispatchEvent(castEvent)
        }
    }

    /**
     * Returns only providers with at least one device; the list is built fresh on each read and is
     * never null here.
     */
    @JvmStatic
    val activeProviders: List<CastProvider>?
        get() {
            val available = mutableListOf<CastProvider>()
            for (castProvider in providers) {
                if (castProvider.devices.isNotEmpty()) {
                    available.add(castProvider)
                }
            }
            return available
        }

    @JvmStatic
    val devices: List<CastDevice>?
        get() = activeProviders?.flatMap { it.devices.values }

    /**
     * Returns the first provider with a selected device, whether or not that device is connected.
     */
    @JvmStatic
    fun findConnectedProvider(): CastProvider? =
        providers.firstOrNull { it.selectedDevice != null }

    @JvmStatic
    val selectedDevice: CastDevice?
        get() = findConnectedProvider()?.selectedDevice

    var isEnabled: Boolean
        @Synchronized get() = enabled
        /**
         * Disabling stops the scan but keeps startCount, so enabling again resumes scanning if a
         * start() is still outstanding.
         */
        @Synchronized set(value) {
            if (value == enabled) {
                return
            }
            enabled = value
            if (value) {
                if (startCount.get() > 0) {
                    startScan()
                }
            } else {
                stopScan()
            }
        }

    @JvmStatic
    fun registerProviderFactories(vararg castProviderFactory: CastProviderFactory) =
        castProviderFactory.forEach {
            addProvider(it.create())
        }

    @JvmStatic
    fun registerProviders(vararg castProvider: CastProvider) {
        addProviders(*castProvider)
    }

    @JvmStatic
    fun addEventListener(castEventListener: CastEventListener) {
        eventListeners.add(castEventListener)
    }

    @JvmStatic
    fun removeEventListener(castEventListener: CastEventListener) {
        eventListeners.remove(castEventListener)
    }

    /**
     * @param castDevice null if device deselect
     */
    @JvmStatic
    @Synchronized
    fun selectDevice(castDevice: CastDevice?) {
        if (castDevice == null) {
            findConnectedProvider()?.selectDevice(null)
        } else {
            // Picks the first active provider whose map holds the device id, so a device whose id
            // no provider knows is ignored.
            activeProviders?.firstOrNull { it.devices[castDevice.id] != null }?.selectDevice(castDevice)
        }
    }

    @JvmStatic
    @Synchronized
    fun start() {
        Logger2.log(TAG, "start:")
        startCount.incrementAndGet()
        if (startCount.get() > 0) {
            startScan()
        }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        Logger2.log(TAG, "stop:")
        // Example: start, start, stop leaves the count at 1 and scanning on; a second stop brings
        // it to 0 and calls stopScan.
        if (startCount.get() > 0) {
            startCount.decrementAndGet()
        }
        if (startCount.get() == 0) {
            stopScan()
        }
    }

    private fun startScan() {
        if (!enabled) {
            return
        }

        if (startCount.get() == 0) {
            return
        }

        if (scanning.get()) {
            return
        }
        scanning.set(true)

        Logger2.log(TAG, "startScan:")
        providers.forEach {
            // Each scan start gives every provider a new forwarder, replacing whatever listener it
            // had.
            it.setEventListener(CastEventForwarder())
            it.start()
        }
    }

    private fun stopScan() {
        if (!scanning.get()) {
            return
        }
        scanning.set(false)

        Logger2.log(TAG, "stopScan:")
        providers.forEach {
            // Detached first, so events a provider dispatches while stopping no longer reach
            // CastOn listeners.
            it.setEventListener(null)
            it.stop()
        }
    }

    private fun dispatchEvent(castEvent: CastEvent) {
        eventListeners.forEach {
            it.onCastEvent(castEvent)
        }
    }

    private fun addProvider(provider: CastProvider) {
        providers.add(provider)
    }

    private fun addProviders(vararg castProviders: CastProvider) {
        providers.addAll(castProviders)
    }

    @JvmStatic
    val isConnected: Boolean
        get() = selectedDevice != null

    @JvmStatic
    fun isCastAvailable(player: Player?): Boolean {
        if (player == null) {
            return false
        }
        val castSession = player.castSession ?: return false
        // False when no device is selected, even if the player's cast session is connected.
        return castSession.connectedFlag.value && (selectedDevice?.connectedFlag?.value ?: false)
    }
}
