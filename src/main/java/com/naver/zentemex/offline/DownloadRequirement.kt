/*
 * Ties each download requirement to the ExoPlayer Requirements flag it stands for, and turns a
 * combined flag mask back into a set of requirements.
 */
package com.naver.zentemex.offline

import com.google.android.exoplayer2.scheduler.Requirements
import java.util.EnumSet

enum class DownloadRequirement(val flags: Int) {
    NETWORK(Requirements.NETWORK),
    NETWORK_WIFI(Requirements.NETWORK_UNMETERED),
    DEVICE_IDLE(Requirements.DEVICE_IDLE),
    DEVICE_CHARGING(Requirements.DEVICE_CHARGING),
    DEVICE_INTERNAL_STORAGE_NOT_LOW(Requirements.DEVICE_STORAGE_NOT_LOW);

    companion object {
        fun fromFlags(flags: Int): EnumSet<DownloadRequirement> {
            // A constant is kept if any of its bits is set, so NETWORK or DEVICE_CHARGING gives
            // {NETWORK, DEVICE_CHARGING}.
            return values().filter { flags and it.flags != 0 }.run {
                // EnumSet.copyOf throws on an empty collection, so the empty case uses noneOf.
                if (isEmpty()) {
                    EnumSet.noneOf(DownloadRequirement::class.java)
                } else {
                    EnumSet.copyOf(this)
                }
            }
        }
    }
}
