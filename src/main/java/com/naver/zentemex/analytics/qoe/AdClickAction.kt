/*
 * Reports an ad click on each event it is applied to.
 */
package com.naver.zentemex.analytics.qoe

internal object AdClickAction : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.adClick()
    }
}
