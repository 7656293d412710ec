/*
 * Reads QoeAnalytics.DEBUG on every call, so its current value is returned each time.
 */
package com.naver.zentemex.analytics.qoe

internal object DebugFlagSupplier : () -> Boolean {
    override fun invoke() = QoeAnalytics.DEBUG
}
