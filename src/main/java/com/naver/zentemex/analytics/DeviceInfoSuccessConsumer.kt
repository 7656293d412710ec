/*
 * Success handler for DeviceInfoReporter that logs the fetched device info string at warning
 * level, framed by newlines.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.logger.NeloLogger
import io.reactivex.functions.Consumer

internal object DeviceInfoSuccessConsumer : Consumer<String> {
    override fun accept(it: String) {
        NeloLogger.warn("NeloAnalytics", "------" + '\n'.toString() + "DeviceInfo=" + it + '\n'.toString())
    }
}
