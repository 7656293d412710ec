package com.naver.zentemex.player.cast

import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.cast.CastProvider.CastDevice

/**
 * Logs a device and then each device it contains, one line per device, under the given tag.
 */
internal class CastDeviceTreeLogger(private val tag: String) : (CastDevice, String) -> Unit {

    /**
     * The device goes on one line with the prefix, and each inner device gets its index after the
     * prefix.
     */
    fun log(device: CastDevice, prefix: String = "") = with(MergingCastProvider) {
        Logger2.log(tag, "$prefix| ${device.describe()}")
        device.devices.forEachIndexed { index, internalDevice ->
            Logger2.trace(tag, "$prefix$index | ${internalDevice.describe()}")
        }
    }

    /**
     * Lets the logger be passed wherever a (CastDevice, String) function is expected.
     */
    override fun invoke(device: CastDevice, prefix: String) {
        log(device, prefix)
    }
}
