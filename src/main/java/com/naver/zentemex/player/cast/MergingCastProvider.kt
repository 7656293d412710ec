/*
 * Combines several cast providers into one. It registers itself as the event listener of each
 * wrapped provider and groups the devices they report into merged devices using a DeviceMerger. It
 * then re-emits selection and connection events for those merged devices to its own listener. Each
 * merged device is a copy of the first child found, with a counter id and the joined provider
 * type, and keeps its children in a DeviceGroup stored in extra. Child events update the matching
 * child's flags, then the merged flags are recomputed, and an event is sent only when they change.
 * Playback goes through MergedPlayerFactory, which delegates to one chosen child's player factory.
 */
package com.naver.zentemex.player.cast

import android.content.Context
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.PlayerApi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("PropertyName", "SpellCheckingInspection", "FunctionName", "MemberVisibilityCanBePrivate")
class MergingCastProvider(
    private val context: Context,
    private val castProviders: List<CastProvider>,
    private val merger: DeviceMerger
) : CastProvider {
    /**
     * Joined in list order with ';', so wrapped providers of type A and B give A;B. It is computed
     * once on first read, and each new merged device takes this value as its type.
     */
    override val type by lazy {
        buildString {
            castProviders.withIndex().forEach {
                if (it.index > 0) {
                    append(';')
                }
                append(it.value.type)
            }
        }
    }
    /**
     * Returns whatever setEventListener stored; every merged event and every forwarded error goes
     * through it, and nothing is sent while it is null.
     */
    override val connectionListener: CastProvider.CastEventListener?
        get() = eventListener

    override val session: Any?
        get() = tag

    override val playerState: PlayerApi.PlayerFactory?
        get() = playerFactory

    override val devices: ConcurrentHashMap<String, CastProvider.CastDevice>
        get() = castDevices

    // true only while every wrapped provider reports true
    override val isScanning: AtomicBoolean
        get() {
            // Recomputed on every read into the same AtomicBoolean, so a value a caller sets is
            // overwritten on the next read. With no wrapped providers, find returns null and the
            // result is true.
            val allScanning = castProviders
                .find { !it.isScanning.get() } == null
            isIdle.set(allScanning)
            return isIdle
        }

    /**
     * Source of merged device ids: each new merged device takes the current value as a string and
     * bumps it, giving 0, 1, 2 and so on. It is never reset, and ids are not reused after a
     * removal.
     */
    private var deviceCounter = 0
    private var playerFactory: PlayerApi.PlayerFactory? = null
    private var tag: Any? = null
    /**
     * Merged devices exposed through devices; findMergedDevice and findMergeTarget search only
     * these, never the wrapped providers' own maps.
     */
    private val castDevices = ConcurrentHashMap<String, CastProvider.CastDevice>()
    private var eventListener: CastProvider.CastEventListener? = null
    private val isIdle = AtomicBoolean(false)

    /**
     * A non-null argument selects each child of that merged device on the provider of the child's
     * type. Null falls back to selectedDevice and sends null to those same providers. A device
     * without a DeviceGroup yields the cleared shared set, so nothing is forwarded.
     */
    override fun selectDevice(castDevice: CastProvider.CastDevice?) {
        val device = castDevice ?: selectedDevice
        device?.devices?.forEach {
            val target = if (castDevice == null) null else it
            // Children are routed to the wrapped provider whose type equals the child's type.
            // A child with no such provider is skipped.
            castProviders.find { cp ->
                cp.type == it.type
            }?.selectDevice(target)
        }
    }

    override fun setEventListener(listener: CastProvider.CastEventListener?) {
        eventListener = listener
    }

    /**
     * Starts each wrapped provider in list order; onStop stops them in the same order.
     */
    override fun onStart() {
        castProviders.forEach {
            it.start()
        }
    }

    override fun onStop() {
        castProviders.forEach {
            it.stop()
        }
    }

    // region Internal
    private fun findMergedDevice(device: CastProvider.CastDevice): CastProvider.CastDevice? {
        // Children are matched by id only, so the first merged device holding a child with
        // the same id wins.
        return castDevices.values.find { district ->
            district.devices.find { subDevice ->
                subDevice.id == device.id
            } != null
        }
    }

    /**
     * Connection events land in the child's selectedFlag, then updateConnected decides whether the
     * merged device changed. An event for a device that no merged device holds is dropped without
     * notifying.
     */
    private fun updateConnection(device: CastProvider.CastDevice, selected: Boolean) {
        Logger2.verboseWithThrowable(TAG, "onConnectionChanged: selected=$selected, `${device.describe()}`")
        val parent = findMergedDevice(device)
        parent?.let {
            for (child in parent.devices) {
                if (child.id == device.id && child.selectedFlag.value != selected) {
                    child.selectedFlag.value = selected
                }
            }
            updateConnected(it)
        }
    }

    /**
     * Handles both discovery and loss of one child. A new id either joins the first merged device
     * whose children all match it or becomes a new merged device. A known id only refreshes
     * lastSeen and, if its merged device is selected, is selected again on its own provider. A
     * lost child is removed, and the merged device goes to onDeviceLost once it has no children
     * left.
     */
    private fun onDeviceChanged(device: CastProvider.CastDevice, found: Boolean) {
        Logger2.verboseWithThrowable(TAG, "onDevice${if (found) "Added" else "Removed"}: ${device.describe()}")

        val actual = findMergedDevice(device)
        if (found) {
            if (actual == null) {
                val target = findMergeTarget(device)
                if (target == null) {
                    // no matching merged device: wrap this one into a new merged device
                    val group = DeviceGroup(device)
                    // The copy gets a fresh id and the joined type, and name, lastSeen, model and
                    // address are copied explicitly. The group holds the child itself, not this
                    // copy.
                    device.copy(
                        id = "${deviceCounter++}",
                        type = type
                    ).apply {
                        name = device.name
                        lastSeen = device.lastSeen
                        model = device.model
                        address = device.address

                        extra = group
                        // Bound to this merged device, so players are created from whatever
                        // children it holds at creation time.
                        player = MergedPlayerFactory(merger, this)
                    }.also {
                        Logger2.warnWithThrowable(TAG, "Add new `${it.describe()}`")
                        addDevice(it)
                    }
                } else {
                    Logger2.info(TAG, "Merge `${device.describe()}` with `${target.describe()}")
                    // Plain set insertion with no flag roll-up, so a child that arrives already
                    // selected or connected changes the merged device only on its next event.
                    target.devices.add(device)
                    updateLastUsed(target)
                }
            } else {
                Logger2.info(TAG, "Update `${actual.name}` by `${device.describe()}`")
                updateLastUsed(actual)
                // On a merged device connectedFlag means selected (see notifySelected), so a child
                // rediscovered under a selected merged device is selected again with its provider
                // of the same type.
                if (actual.connectedFlag.value) {
                    Logger2.warnWithThrowable(TAG, "Select a newly added device. ${device.describe()}")
                    castProviders.find {
                        it.type == device.type
                    }?.apply {
                        selectDevice(device)
                    }
                }
            }
        } else if (actual != null) {
            // 기기삭제
            val child = actual.devices.find { it.id == device.id }
            if (child != null) {
                actual.devices.remove(child)
            }
            // 기기삭제 - 마지막 연결 기기
            if (actual.devices.isEmpty()) {
                Logger2.warnWithThrowable(TAG, "Remove `${actual.describe()}`")
                onDeviceLost(actual)
                return
            }
            Logger2.info(TAG, "Child `${device.describe()}` removed")
            // 기기삭제 - not 마지막
            updateSelected(actual)
            updateConnected(actual)
        }
    }

    /**
     * Entry point for every event from the wrapped providers, reached via eventHandler. Device
     * events are turned into merged state; ErrorEvent is passed on unchanged, and any other event
     * type is ignored.
     */
    private fun handleCastEvent(event: CastEvent) {
        when (event) {
            is CastEvent.DeviceFound -> {
                onDeviceChanged(event.castDevice, true)
            }

            is CastEvent.DeviceLost -> {
                onDeviceChanged(event.castDevice, false)
            }

            is CastEvent.DeviceSelected -> {
                updateSelection(event.castDevice, true)
            }

            is CastEvent.DeviceDeselected -> {
                updateSelection(event.castDevice, false)
            }

            is CastEvent.DeviceConnected -> {
                updateConnection(event.castDevice, true)
            }

            is CastEvent.DeviceDisconnected -> {
                updateConnection(event.castDevice, false)
            }

            is CastEvent.ErrorEvent -> {
                connectionListener?.onCastEvent(event)
            }

            else -> {
                // Nothing
            }
        }
    }

    /**
     * Selection events land in the child's connectedFlag, the reverse of updateConnection, and
     * updateSelected then rolls them up to the merged device.
     */
    private fun updateSelection(device: CastProvider.CastDevice, selected: Boolean) {
        Logger2.verboseWithThrowable(TAG, "onSelectionChanged: selected=$selected, `${device.describe()}`")
        val parent = findMergedDevice(device)
        parent?.let {
            for (child in parent.devices) {
                if (child.id == device.id && child.connectedFlag.value != selected) {
                    child.connectedFlag.value = selected
                }
            }
            updateSelected(it)
        }
    }

    private fun updateConnected(device: CastProvider.CastDevice) {
        // A merged device counts as connected while any child is. Example: with two connected
        // children, losing one keeps the result true and sends nothing, and losing the second
        // sends DeviceDisconnected.
        val selected = device.devices.find { it.selectedFlag.value } != null
        if (selected != device.selectedFlag.value) {
            if (selected) {
                Logger2.info(TAG, "Connected: `${device.describe()}`")
                notifyConnected(device)
            } else {
                Logger2.info(TAG, "Disconnected: `${device.describe()}`")
                notifyDisconnected(device)
            }
        }
    }

    private fun updateLastUsed(device: CastProvider.CastDevice) {
        // Takes the newest child's lastSeen; for example, children at 100 and 250 give 250. With
        // no children the value is left unchanged.
        device.lastSeen = device.devices.maxByOrNull { it.lastSeen }?.lastSeen ?: device.lastSeen
    }

    private fun updateSelected(device: CastProvider.CastDevice) {
        // Same any-child rule as updateConnected, applied to connectedFlag; it notifies only when
        // the rolled-up value differs from the merged device's own flag.
        val selected = device.devices.find { it.connectedFlag.value } != null
        if (selected != device.connectedFlag.value) {
            if (selected) {
                Logger2.info(TAG, "Selected: `${device.describe()}`")
                notifySelected(device)
            } else {
                Logger2.info(TAG, "UnSelected: `${device.describe()}`")
                notifyUnselected(device)
            }
        }
    }

    /**
     * The merged flags are the reverse of the event names: connection is kept in selectedFlag and
     * selection in connectedFlag, as updateConnected and updateSelected compare them.
     */
    private fun notifyConnected(device: CastProvider.CastDevice) {
        // The flag is written before the event goes out, so the listener already reads the new
        // state and the next roll-up compares against it.
        device.selectedFlag.value = true
        connectionListener?.onCastEvent(CastEvent.DeviceConnected(device))
    }

    private fun notifyDisconnected(device: CastProvider.CastDevice) {
        device.selectedFlag.value = false
        connectionListener?.onCastEvent(CastEvent.DeviceDisconnected(device))
    }

    private fun notifySelected(device: CastProvider.CastDevice) {
        device.connectedFlag.value = true
        connectionListener?.onCastEvent(CastEvent.DeviceSelected(device))
    }

    private fun notifyUnselected(device: CastProvider.CastDevice) {
        device.connectedFlag.value = false
        connectionListener?.onCastEvent(CastEvent.DeviceDeselected(device))
    }

    private fun logDevices(
        device: CastProvider.CastDevice? = null,
        tag: String = TAG
    ) {
        // Without a device, every merged device is logged with a prefix from its position: #0-,
        // #1- and so on.
        val logger = CastDeviceTreeLogger(tag)
        if (device != null) {
            logger.log(device)
        } else {
            castDevices.values.forEachIndexed { index, district ->
                logger.log(district, "#$index-")
            }
        }
    }

    // a merged device whose children all match the given device
    private fun findMergeTarget(device: CastProvider.CastDevice): CastProvider.CastDevice? {
        // Takes the first match in map iteration order. Because all over an empty child set is
        // true, a merged device with no children matches any device.
        return castDevices.values.find {
            it.devices.all { candidate -> merger.isSameDevice(candidate, device) }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this has to stay
     * above init; moved below it, the wrapped providers would be registered with null.
     */
    private val eventHandler = object : CastProvider.CastEventListener {
        override fun onCastEvent(castEvent: CastEvent) {
            handleCastEvent(castEvent)
        }
    }

    init {
        // 초기화시점에 리스너 연결
        castProviders.forEach {
            it.setEventListener(eventHandler)
        }
    }
    // endregion

    class CastProviderFactory(
        private val context: Context,
        private val merger: DeviceMerger,
        vararg factories: CastProvider.CastProviderFactory
    ) : CastProvider.CastProviderFactory {
        private val factories: List<CastProvider.CastProviderFactory> = factories.toList()
        /**
         * Each call builds fresh wrapped providers from every factory and a new merged provider
         * around them, so the instances share no merged devices or listeners.
         */
        override fun create(): CastProvider {
            return MergingCastProvider(context, factories.map { it.create() }, merger)
        }
    }

    private class MergedPlayerFactory(
        val merger: DeviceMerger,
        val device: CastProvider.CastDevice
    ) : PlayerApi.PlayerFactory {

        override fun create(source: MediaStreamSource?): PlayerApi {
            // Lets the merger choose a child for the source, falling back to the first child.
            // Throws IllegalStateException when there are no children or the chosen child has no
            // player factory.
            val candidate = merger.pickDevice(device.devices, source) ?: device.devices.firstOrNull()
            Logger2.warnWithThrowable(TAG, "create `Player` using `${candidate?.describe()}`")
            return candidate?.player?.create(source) ?: throw IllegalStateException("No factory specified")
        }

        override fun create(): PlayerApi {
            return create(null)
        }

    }

    private class DeviceGroup(
        device: CastProvider.CastDevice
    ) {
        /**
         * CopyOnWriteArraySet lets event handling add or remove children while other code iterates
         * over a snapshot.
         */
        val devices = CopyOnWriteArraySet<CastProvider.CastDevice>().apply {
            add(device)
        }
    }

    interface DeviceMerger {
        /**
         * Decides grouping: findMergeTarget requires it to hold between the new device and every
         * existing child.
         */
        fun isSameDevice(left: CastProvider.CastDevice, right: CastProvider.CastDevice): Boolean
        /**
         * Chooses which child plays a source and may return null; a null result makes
         * MergedPlayerFactory use the first child.
         */
        fun pickDevice(devices: Collection<CastProvider.CastDevice>, source: MediaStreamSource?): CastProvider.CastDevice?
    }

    internal companion object {
        private const val TAG = "MergingCastProvider"

        @Deprecated("Don't use this")
        val sharedDevices = CopyOnWriteArraySet<CastProvider.CastDevice>()

        /**
         * Clears the single shared set and returns it, so anything added to the set returned for
         * an ungrouped device is gone on the next devices read.
         */
        @Suppress("DEPRECATION")
        fun resetSharedDevices(): CopyOnWriteArraySet<CastProvider.CastDevice> {
            sharedDevices.clear()
            return sharedDevices
        }

        // children of a merged device, or an emptied shared set when it has none
        val CastProvider.CastDevice.devices: CopyOnWriteArraySet<CastProvider.CastDevice>
            get() {
                return (extra as? DeviceGroup)?.devices ?: resetSharedDevices()
            }

        fun CastProvider.CastDevice.describe(): String {
            // Gives for example [O] A;B(0 `TV`) when connectedFlag is set, which on a merged
            // device means selected.
            return "[${if (connectedFlag.value) "O" else " "}] $type(${id}" + " `$name`" + ")"
        }
    }
}
