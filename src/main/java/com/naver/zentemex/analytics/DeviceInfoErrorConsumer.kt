/*
 * Error handler that DeviceInfoReporter subscribes with; it logs the failed report with the
 * throwable joined into the message.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.logger.Logger2
import io.reactivex.functions.Consumer

internal object DeviceInfoErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Logger2.errorWithThrowable("NeloAnalytics", "sendDeviceInfoLog : report failed!! e=" + it)
    }
}
