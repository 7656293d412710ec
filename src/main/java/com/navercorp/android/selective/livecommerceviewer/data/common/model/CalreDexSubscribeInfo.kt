/*
 * Holds nullable subscription flags; isUnsubscribed is true only when both flags are explicitly
 * false, never for null.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class CalreDexSubscribeInfo(
    val eventSupplied: Boolean? = null,
    val subscribed: Boolean? = null,
) {
    fun isUnsubscribed(): Boolean {
        return (subscribed == false) && (eventSupplied == false)
    }
}
