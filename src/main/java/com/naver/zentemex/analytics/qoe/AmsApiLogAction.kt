/*
 * Sets the event's log time to the given time minus the ad's elapsedRequestTimeMs, then calls
 * amsApi; for example, 5000 minus 1200 gives 3800.
 */
package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.videoadvertise.AdInfo

internal class AmsApiLogAction(private val time: Long, private val adInfo: AdInfo) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.logTime = time - adInfo.elapsedRequestTimeMs
        e.amsApi()
    }
}
