/*
 * Holds the web alarm agreement flag, which is null when absent.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class WebAgree(
    val alarm: Boolean?
) {
    override fun toString() = "WebAgree(alarm=$alarm)"
}
