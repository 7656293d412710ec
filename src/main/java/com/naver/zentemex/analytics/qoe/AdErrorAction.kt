/*
 * Reports an ad error on each event it is applied to.
 */
package com.naver.zentemex.analytics.qoe

internal object AdErrorAction : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.adError()
    }
}
