package com.naver.zentemex.utils

import android.content.Context
import android.content.res.Configuration
import android.os.PowerManager
import com.naver.zentemex.player.Player

/**
 * The device checks of DeviceInfo.kt gathered for callers that use them as one object.
 */
object DeviceInfo {

    fun getNetworkType(context: Context): NetworkType = com.naver.zentemex.utils.getNetworkType(context)

    /** A tablet is a screen whose smallest width is at least 600dp, which does not change on rotation. */
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp.let {
            it != Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED && it >= 600
        }

    /** True while the screen is interactive, so a video surface is expected back soon. */
    fun willWakeUp(context: Context = Player.player.context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isInteractive ?: true

    /** A high start bitrate is allowed on unmetered Wi-Fi or Ethernet only. */
    fun allowsHighBitrate(context: Context): Boolean =
        when (getNetworkType(context)) {
            NetworkType.WIFI, NetworkType.ETHERNET -> true
            else -> false
        }
}
