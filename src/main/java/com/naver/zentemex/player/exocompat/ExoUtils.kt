/*
 * Holds one process-wide TrafficMeter that wraps ExoPlayer's singleton DefaultBandwidthMeter; it
 * is created on the first request and reused afterwards.
 */
package com.naver.zentemex.player.exocompat

import android.content.Context
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.naver.zentemex.player.traffic.TrafficMeter

object ExoUtils {
    /**
     * Read and written only inside the synchronized getter, so concurrent first calls create a
     * single meter.
     */
    private var bandwidthMeter: TrafficMeter? = null

    /**
     * One meter for the process, over ExoPlayer's shared estimate, so a new player starts from
     * the bandwidth measured by earlier ones.
     */
    @Synchronized
    fun getOrCreateBandwidthMeter(context: Context): TrafficMeter = bandwidthMeter
        ?: TrafficMeter(DefaultBandwidthMeter.getSingletonInstance(context.applicationContext)).also { bandwidthMeter = it }
}
