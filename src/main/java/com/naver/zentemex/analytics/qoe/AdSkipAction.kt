/*
 * Reports an ad skip on each event it is applied to.
 */
package com.naver.zentemex.analytics.qoe

internal object AdSkipAction : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.adSkip()
    }
}
