package com.naver.zentemex.analytics

import com.naver.zentemex.utils.subscribeOnIo
import io.reactivex.disposables.Disposable

/**
 * Fetches the device info on the IO scheduler and logs the result or the failure.
 */
internal object DeviceInfoReporter : () -> Disposable {
    /**
     * The caller owns the returned Disposable; disposing it cancels the fetch.
     */
    override fun invoke(): Disposable = DeviceReport.reportSingle()
            .subscribeOnIo()
            .subscribe(DeviceInfoSuccessConsumer, DeviceInfoErrorConsumer)
}
