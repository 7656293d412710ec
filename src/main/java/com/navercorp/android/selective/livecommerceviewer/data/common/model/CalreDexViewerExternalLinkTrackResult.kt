/*
 * Holds an external link's tracking context and expiry time, with checks on expiry and on content.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexDateUtil

data class CalreDexViewerExternalLinkTrackResult(
    val expiredAt: String?,
    val slCtx: String?,
) {

    fun isExpired(): Boolean {
        val expiredDateTime = CalreDexDateUtil.parseDateTime(expiredAt.orEmpty())
        // An expiry equal to the current millisecond already counts as expired.
        return expiredDateTime.time <= System.currentTimeMillis()
    }

    fun isNotBlank(): Boolean = !expiredAt.isNullOrBlank() || !slCtx.isNullOrBlank()
}
