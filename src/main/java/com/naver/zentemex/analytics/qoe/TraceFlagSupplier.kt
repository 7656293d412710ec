/*
 * Reads QoeAnalytics.TRACE on every call, so its current value is returned each time.
 */
package com.naver.zentemex.analytics.qoe

internal object TraceFlagSupplier : () -> Boolean {
    override fun invoke() = QoeAnalytics.TRACE
}
